/*
 * Defines the SQLite schema for per-server status, with one row per server name holding
 * maintenance, scheduled and exists values plus an IP text column. initTable builds the five
 * columns and creates the table without indexes. The delete, drop and name overrides pass the same
 * table constant to base-class helpers.
 */
package com.cyvano.vpn.db.sqlite.tables;

import com.cyvano.db.sqlite.DatabaseTable;
import com.cyvano.db.sqlite.ISQLiteDatabase;

public class ServerStatusTable extends DatabaseTable {

    @Override
    public void initTable(ISQLiteDatabase database) {
        StringBuilder builder = new StringBuilder();

        // Server name is the primary key, so each server has at most one status row. Under
        // SQLite's default conflict handling, a second insert for the same name is rejected
        // instead of adding a row.
        builder.append(appendColumn(builder, ServerStatusTable.Fields.SERVER_STATUS_TABLE_SERVER_NAME, joinOptions("TEXT", "PRIMARY KEY")));
        builder.append(appendColumn(builder, ServerStatusTable.Fields.SERVER_STATUS_TABLE_MAINTENANCE, "INTEGER"));
        builder.append(appendColumn(builder, ServerStatusTable.Fields.SERVER_STATUS_TABLE_SCHEDULED, "INTEGER"));
        builder.append(appendColumn(builder, ServerStatusTable.Fields.SERVER_STATUS_TABLE_EXISTS, "INTEGER"));
        builder.append(appendColumn(builder, ServerStatusTable.Fields.SERVER_STATUS_TABLE_IP, "TEXT"));


        createTable(database, Fields.SERVER_STATUS_TABLE, builder.toString());
    }

    @Override
    public void deleteTable(ISQLiteDatabase database) {
        deleteTable(database, Fields.SERVER_STATUS_TABLE);
    }

    @Override
    public void dropTable(ISQLiteDatabase database) {
        dropTable(database, Fields.SERVER_STATUS_TABLE);
    }

    @Override
    public String getTableName() {
        return Fields.SERVER_STATUS_TABLE;
    }

    public static final class Fields {
        public static final String SERVER_STATUS_TABLE = "server_status_table";

        /**
         * Column names follow the table-prefix pattern, e.g. "server_status_table_ip" for the IP
         * column.
         */
        public static final String SERVER_STATUS_TABLE_SERVER_NAME = SERVER_STATUS_TABLE + "_server_name";
        public static final String SERVER_STATUS_TABLE_MAINTENANCE = SERVER_STATUS_TABLE + "_maintenance";
        public static final String SERVER_STATUS_TABLE_SCHEDULED = SERVER_STATUS_TABLE + "_scheduled";
        public static final String SERVER_STATUS_TABLE_EXISTS = SERVER_STATUS_TABLE + "_exists";
        public static final String SERVER_STATUS_TABLE_IP = SERVER_STATUS_TABLE + "_ip";

        private Fields() {
        }
    }
}
