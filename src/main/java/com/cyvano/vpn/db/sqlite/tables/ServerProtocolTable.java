/*
 * Defines the SQLite schema linking servers to protocols, with a capacity value for each
 * server–protocol pair. initTable appends the server name, protocol id and capacity columns, then
 * a composite primary key clause, and creates the table with no separate index. The other
 * overrides pass the table-name constant to base-class helpers.
 */
package com.cyvano.vpn.db.sqlite.tables;

import com.cyvano.db.sqlite.DatabaseTable;
import com.cyvano.db.sqlite.ISQLiteDatabase;

public class ServerProtocolTable extends DatabaseTable {

    @Override
    public void initTable(ISQLiteDatabase database) {
        StringBuilder builder = new StringBuilder();

        builder.append(appendColumn(builder, ServerProtocolTable.Fields.SERVER_PROTOCOL_TABLE_SERVER_NAME, "TEXT"));
        builder.append(appendColumn(builder, ServerProtocolTable.Fields.SERVER_PROTOCOL_TABLE_PROTOCOL_ID, "INTEGER"));
        builder.append(appendColumn(builder, ServerProtocolTable.Fields.SERVER_PROTOCOL_TABLE_CAPACITY, "INTEGER"));
        // The column helper is reused to emit a table-level constraint: "PRIMARY KEY" takes the
        // place of a column name, and the parenthesized pair takes the place of its type. For
        // example, server "a" may appear with protocols 1 and 2, but not twice with protocol 1.
        // This entry must come after the two columns it names.
        builder.append(appendColumn(builder, "PRIMARY KEY", "(" + ServerProtocolTable.Fields.SERVER_PROTOCOL_TABLE_SERVER_NAME + "," + ServerProtocolTable.Fields.SERVER_PROTOCOL_TABLE_PROTOCOL_ID + ")"));

        createTable(database, Fields.SERVER_PROTOCOL_TABLE, builder.toString());

    }

    @Override
    public void deleteTable(ISQLiteDatabase database) {
        deleteTable(database, Fields.SERVER_PROTOCOL_TABLE);
    }

    @Override
    public void dropTable(ISQLiteDatabase database) {
        dropTable(database, Fields.SERVER_PROTOCOL_TABLE);
    }

    @Override
    public String getTableName() {
        return Fields.SERVER_PROTOCOL_TABLE;
    }

    public static final class Fields {
        public static final String SERVER_PROTOCOL_TABLE = "server_protocol_table";

        public static final String SERVER_PROTOCOL_TABLE_SERVER_NAME = SERVER_PROTOCOL_TABLE + "_server_name";
        public static final String SERVER_PROTOCOL_TABLE_PROTOCOL_ID = SERVER_PROTOCOL_TABLE + "_protocol_id";
        public static final String SERVER_PROTOCOL_TABLE_CAPACITY = SERVER_PROTOCOL_TABLE + "_capacity";
        /**
         * This is not a column of this table and carries no table prefix.
         */
        public static final String SERVER_AVERAGE_CAPACITY_ALIAS = "server_average_capacity_alias";

        private Fields() {
        }
    }
}
