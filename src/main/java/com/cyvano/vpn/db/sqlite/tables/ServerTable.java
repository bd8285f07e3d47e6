/*
 * Defines the SQLite schema mapping each server name to a pop text value. initTable creates the
 * two-column table with no index. The delete, drop and name overrides pass the table constant to
 * base-class helpers.
 */
package com.cyvano.vpn.db.sqlite.tables;

import com.cyvano.db.sqlite.DatabaseTable;
import com.cyvano.db.sqlite.ISQLiteDatabase;

public class ServerTable extends DatabaseTable {

    @Override
    public void initTable(ISQLiteDatabase database) {
        StringBuilder builder = new StringBuilder();

        // The primary key on name gives each server exactly one row and so a single pop value.
        builder.append(appendColumn(builder, ServerTable.Fields.SERVER_TABLE_NAME, joinOptions("TEXT", "PRIMARY KEY")));
        builder.append(appendColumn(builder, ServerTable.Fields.SERVER_TABLE_POP, "TEXT"));

        createTable(database, Fields.SERVER_TABLE, builder.toString());
    }

    @Override
    public void deleteTable(ISQLiteDatabase database) {
        deleteTable(database, Fields.SERVER_TABLE);
    }

    @Override
    public void dropTable(ISQLiteDatabase database) {
        dropTable(database, Fields.SERVER_TABLE);
    }

    @Override
    public String getTableName() {
        return Fields.SERVER_TABLE;
    }

    public static final class Fields {
        public static final String SERVER_TABLE = "server_table";

        public static final String SERVER_TABLE_NAME = SERVER_TABLE + "_name";
        public static final String SERVER_TABLE_POP = SERVER_TABLE + "_pop";

        /**
         * This is not created as a column by initTable and, unlike the column names, lacks the
         * table prefix.
         */
        public static final String SERVER_CAPACITY_ALIAS = "serverCapacity";
    }
}
