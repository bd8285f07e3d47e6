/*
 * Re-exports ProtocolTable's field constants under shorter names: the table name plus id, name,
 * cipher, port, protocol and the two scramble columns, for query code in this package.
 */
package com.cyvano.vpn.db.sqlite.queries;

import com.cyvano.vpn.db.sqlite.tables.ProtocolTable;

/**
 * The names of ProtocolTable's table and columns, for the queries here.
 */
public final class ProtocolColumnNames {

    /**
     * Aliases only: each name is defined in ProtocolTable.Fields, so renames happen there.
     */
    public static final String TABLE_NAME = ProtocolTable.Fields.PROTOCOL_TABLE;
    public static final String ID = ProtocolTable.Fields.PROTOCOL_TABLE_ID;
    public static final String NAME = ProtocolTable.Fields.PROTOCOL_TABLE_NAME;
    public static final String CIPHER = ProtocolTable.Fields.PROTOCOL_TABLE_CIPHER;
    public static final String PORT = ProtocolTable.Fields.PROTOCOL_TABLE_PORT;
    public static final String PROTOCOL = ProtocolTable.Fields.PROTOCOL_TABLE_PROTOCOL;
    /**
     * The scramble pair: an enabled flag column and its word column.
     */
    public static final String SCRAMBLE_ENABLED = ProtocolTable.Fields.PROTOCOL_TABLE_SCRAMBLE_ENABLED;
    public static final String SCRAMBLE_WORD = ProtocolTable.Fields.PROTOCOL_TABLE_SCRAMBLE_WORD;

    private ProtocolColumnNames() {
    }
}
