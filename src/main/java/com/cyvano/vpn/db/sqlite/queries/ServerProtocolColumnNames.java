/*
 * Re-exports ServerProtocolTable's field constants: the table name and the server name, protocol
 * id and capacity columns that CapacityCursorDelegate also reads.
 */
package com.cyvano.vpn.db.sqlite.queries;

import com.cyvano.vpn.db.sqlite.tables.ServerProtocolTable;

/**
 * The names of ServerProtocolTable's table and columns, for the queries here.
 */
public final class ServerProtocolColumnNames {

    /**
     * Aliases only: each name is defined in ServerProtocolTable.Fields, so renames happen there.
     */
    public static final String SERVER_PROTOCOL_TABLE_NAME = ServerProtocolTable.Fields.SERVER_PROTOCOL_TABLE;
    public static final String SERVER_PROTOCOL_SERVER_NAME = ServerProtocolTable.Fields.SERVER_PROTOCOL_TABLE_SERVER_NAME;
    public static final String SERVER_PROTOCOL_PROTOCOL_ID = ServerProtocolTable.Fields.SERVER_PROTOCOL_TABLE_PROTOCOL_ID;
    public static final String SERVER_PROTOCOL_CAPACITY = ServerProtocolTable.Fields.SERVER_PROTOCOL_TABLE_CAPACITY;

    private ServerProtocolColumnNames() {
    }
}
