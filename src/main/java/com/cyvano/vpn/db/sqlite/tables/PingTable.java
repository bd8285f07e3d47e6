/*
 * Defines the SQLite schema for a table keyed by a ping name that stores one integer ping per
 * name. initTable assembles the two columns and creates the table without any extra index. The
 * other overrides hand the table name to base-class helpers.
 */
package com.cyvano.vpn.db.sqlite.tables;

import com.cyvano.db.sqlite.DatabaseTable;
import com.cyvano.db.sqlite.ISQLiteDatabase;

public class PingTable extends DatabaseTable {

    @Override
    public void initTable(ISQLiteDatabase database) {
        StringBuilder builder = new StringBuilder();

        // Making the name the primary key limits the table to one ping row per name.
        builder.append(appendColumn(builder, PingTable.Fields.PING_TABLE_PING_NAME, joinOptions("TEXT", "PRIMARY KEY")));
        builder.append(appendColumn(builder, PingTable.Fields.PING_TABLE_PING, "INTEGER"));

        createTable(database, Fields.PING_TABLE, builder.toString());
    }

    @Override
    public void deleteTable(ISQLiteDatabase database) {
        deleteTable(database, Fields.PING_TABLE);
    }

    @Override
    public void dropTable(ISQLiteDatabase database) {
        dropTable(database, Fields.PING_TABLE);
    }

    @Override
    public String getTableName() {
        return Fields.PING_TABLE;
    }

    public static final class Fields {
        public static final String PING_TABLE = "ping_table";

        public static final String PING_TABLE_PING_NAME = PING_TABLE + "_ping_name";
        /**
         * With the table prefix this resolves to "ping_table_ping".
         */
        public static final String PING_TABLE_PING = PING_TABLE + "_ping";

        private Fields() {
        }
    }
}
