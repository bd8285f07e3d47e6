package com.cyvano.vpn.db.sqlite.queries;

import com.cyvano.vpn.db.sqlite.tables.PingTable;

/**
 * The names of PingTable's table and columns, for the queries here.
 */
public final class PingColumnNames {

    public static final String PING_TABLE_NAME = PingTable.Fields.PING_TABLE;
    public static final String PING_NAME = PingTable.Fields.PING_TABLE_PING_NAME;

    private PingColumnNames() {
    }
}
