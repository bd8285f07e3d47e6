package com.cyvano.vpn.db.sqlite.queries;

import com.cyvano.vpn.db.sqlite.tables.ServerTable;

/**
 * The names of ServerTable's table and columns, for the queries here.
 */
public final class ServerColumnNames {

    public static final String SERVER_TABLE_NAME = ServerTable.Fields.SERVER_TABLE;
    public static final String SERVER_NAME = ServerTable.Fields.SERVER_TABLE_NAME;
    public static final String SERVER_POP = ServerTable.Fields.SERVER_TABLE_POP;

    private ServerColumnNames() {
    }
}
