/*
 * Defines the SQLite schema for protocol entries: an integer id plus name, cipher, port, protocol,
 * a scramble flag and a scramble word. initTable builds the seven columns, creates the table and
 * indexes the name column. The remaining overrides pass the table-name constant to base-class
 * helpers. The favorite and server-protocol tables in this package carry integer protocol id
 * columns of the same type as this id.
 */
package com.cyvano.vpn.db.sqlite.tables;

import com.cyvano.db.sqlite.DatabaseTable;
import com.cyvano.db.sqlite.ISQLiteDatabase;

public class ProtocolTable extends DatabaseTable {

    @Override
    public void initTable(ISQLiteDatabase database) {
        StringBuilder builder = new StringBuilder();

        // As an INTEGER PRIMARY KEY, this column is SQLite's rowid alias, so a row inserted
        // without an id is assigned one.
        builder.append(appendColumn(builder, ProtocolTable.Fields.PROTOCOL_TABLE_ID, joinOptions("INTEGER", "PRIMARY KEY")));
        builder.append(appendColumn(builder, ProtocolTable.Fields.PROTOCOL_TABLE_NAME, "TEXT"));
        builder.append(appendColumn(builder, ProtocolTable.Fields.PROTOCOL_TABLE_CIPHER, "TEXT"));
        builder.append(appendColumn(builder, ProtocolTable.Fields.PROTOCOL_TABLE_PORT, "INTEGER"));
        builder.append(appendColumn(builder, ProtocolTable.Fields.PROTOCOL_TABLE_PROTOCOL, "TEXT"));
        // SQLite has no separate boolean type, so the scramble flag is kept in an INTEGER column.
        builder.append(appendColumn(builder, ProtocolTable.Fields.PROTOCOL_TABLE_SCRAMBLE_ENABLED, "INTEGER"));
        builder.append(appendColumn(builder, ProtocolTable.Fields.PROTOCOL_TABLE_SCRAMBLE_WORD, "TEXT"));


        createTable(database, ProtocolTable.Fields.PROTOCOL_TABLE, builder.toString());

        // The index name resolves to "protocol_table_name_index". It must be created after the
        // table it points at.
        createIndex(database, ProtocolTable.Fields.PROTOCOL_TABLE_NAME + ProtocolTable.Fields.INDEX, ProtocolTable.Fields.PROTOCOL_TABLE, ProtocolTable.Fields.PROTOCOL_TABLE_NAME);
    }

    @Override
    public void deleteTable(ISQLiteDatabase database) {
        deleteTable(database, ProtocolTable.Fields.PROTOCOL_TABLE);
    }

    @Override
    public void dropTable(ISQLiteDatabase database) {
        dropTable(database, ProtocolTable.Fields.PROTOCOL_TABLE);
    }

    @Override
    public String getTableName() {
        return ProtocolTable.Fields.PROTOCOL_TABLE;
    }

    public static final class Fields {
        public static final String PROTOCOL_TABLE = "protocol_table";

        public static final String PROTOCOL_TABLE_ID = PROTOCOL_TABLE + "_id";
        public static final String PROTOCOL_TABLE_NAME = PROTOCOL_TABLE + "_name";
        public static final String PROTOCOL_TABLE_CIPHER = PROTOCOL_TABLE + "_cipher";
        public static final String PROTOCOL_TABLE_PORT = PROTOCOL_TABLE + "_port";
        public static final String PROTOCOL_TABLE_PROTOCOL = PROTOCOL_TABLE + "_protocol";
        public static final String PROTOCOL_TABLE_SCRAMBLE_ENABLED = PROTOCOL_TABLE + "_scramble_enabled";
        public static final String PROTOCOL_TABLE_SCRAMBLE_WORD = PROTOCOL_TABLE + "_scramble_word";

        public static final String INDEX = "_index";

        private Fields() {
        }
    }
}
