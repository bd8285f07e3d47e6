/*
 * Re-exports ServerStatusTable's field constants: the table name and the server name, exists and
 * maintenance columns, for query code in this package.
 */
package com.cyvano.vpn.db.sqlite.queries;

import com.cyvano.vpn.db.sqlite.tables.ServerStatusTable;

/**
 * The names of ServerStatusTable's table and columns, for the queries here.
 */
public final class ServerStatusColumnNames {

    /**
     * Aliases only: each name is defined in ServerStatusTable.Fields, so renames happen there.
     */
    public static final String SERVER_STATUS_TABLE_NAME = ServerStatusTable.Fields.SERVER_STATUS_TABLE;
    public static final String SERVER_STATUS_SERVER_NAME = ServerStatusTable.Fields.SERVER_STATUS_TABLE_SERVER_NAME;
    public static final String SERVER_STATUS_EXISTS = ServerStatusTable.Fields.SERVER_STATUS_TABLE_EXISTS;
    public static final String SERVER_MAINTENANCE = ServerStatusTable.Fields.SERVER_STATUS_TABLE_MAINTENANCE;

    private ServerStatusColumnNames() {
    }
}
