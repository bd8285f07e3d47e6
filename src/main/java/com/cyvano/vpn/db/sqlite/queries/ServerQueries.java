/*
 * Holds the SQL for server rows, each joined to its pop, ping, protocol capacity and status rows
 * through four reusable LEFT JOIN fragments. SERVER_CAPACITY_QUERY serves as a prefix: the
 * filtered queries append a WHERE and a GROUP BY on server name, so one row per server comes back
 * with its average capacity. Placeholders bind left to right.
 */
package com.cyvano.vpn.db.sqlite.queries;

public final class ServerQueries {

    /**
     * A server can have several protocol rows, so this join multiplies rows until a GROUP BY on
     * server name folds them back together.
     */
    public static final String SERVER_CAPACITY_JOIN = " LEFT JOIN " + ServerProtocolColumnNames.SERVER_PROTOCOL_TABLE_NAME + " ON " + ServerProtocolColumnNames.SERVER_PROTOCOL_SERVER_NAME +
            " = " + ServerColumnNames.SERVER_NAME;
    public static final String SERVER_STATUS_JOIN = " LEFT JOIN " + ServerStatusColumnNames.SERVER_STATUS_TABLE_NAME + " ON " + ServerStatusColumnNames.SERVER_STATUS_SERVER_NAME +
            " = " + ServerColumnNames.SERVER_NAME;
    /**
     * Matches ping rows on server name, whereas the pop queries match ping rows on pop name.
     */
    public static final String SERVER_PING_JOIN = " LEFT JOIN " + PingColumnNames.PING_TABLE_NAME + " ON " + PingColumnNames.PING_NAME +
            " = " + ServerColumnNames.SERVER_NAME;
    public static final String SERVER_POP_JOIN = " LEFT JOIN " + PopColumnNames.POP_TABLE_NAME + " ON " + ServerColumnNames.SERVER_POP +
            " = " + PopColumnNames.POP_NAME;
    /**
     * serverCapacity averages the capacity of the server's protocol rows; for example, 40 and 80
     * give 60. Without a GROUP BY the average would fold every joined row into one, so any filter
     * must sit between this text and a GROUP BY.
     */
    public static final String SERVER_CAPACITY_QUERY = "SELECT AVG(" + ServerProtocolColumnNames.SERVER_PROTOCOL_CAPACITY + ") as serverCapacity, " + ServerColumnNames.SERVER_TABLE_NAME + ".*, " + PopColumnNames.POP_TABLE_NAME + ".*, " + ServerStatusColumnNames.SERVER_STATUS_TABLE_NAME + ".*," + PingColumnNames.PING_TABLE_NAME + ".* FROM " +
            ServerColumnNames.SERVER_TABLE_NAME + SERVER_POP_JOIN + SERVER_PING_JOIN + SERVER_CAPACITY_JOIN + SERVER_STATUS_JOIN;
    /**
     * Runs the same select with no filter, returning one row per server.
     */
    public static final String SERVER_ALL_QUERY = "SELECT AVG(" + ServerProtocolColumnNames.SERVER_PROTOCOL_CAPACITY + ") as serverCapacity, " + ServerColumnNames.SERVER_TABLE_NAME + ".*, " + PopColumnNames.POP_TABLE_NAME + ".*, " + ServerStatusColumnNames.SERVER_STATUS_TABLE_NAME + ".*," + PingColumnNames.PING_TABLE_NAME + ".* FROM " +
            ServerColumnNames.SERVER_TABLE_NAME + SERVER_POP_JOIN + SERVER_PING_JOIN + SERVER_CAPACITY_JOIN + SERVER_STATUS_JOIN + " GROUP BY " + ServerColumnNames.SERVER_NAME;
    public static final String SERVER_NAME_QUERY = SERVER_CAPACITY_QUERY + " WHERE " + ServerColumnNames.SERVER_NAME + " = ? GROUP BY " + ServerColumnNames.SERVER_NAME;
    public static final String SERVER_POP_QUERY = SERVER_CAPACITY_QUERY + " WHERE " + PopColumnNames.POP_NAME + " = ? GROUP BY " + ServerColumnNames.SERVER_NAME;

    public static final String SERVER_COUNTRY_QUERY = SERVER_CAPACITY_QUERY + " WHERE " + PopColumnNames.COUNTRY_CODE + " = ? GROUP BY " + ServerColumnNames.SERVER_NAME;
    public static final String SERVER_COUNTRY_CITY_QUERY = SERVER_CAPACITY_QUERY + " WHERE " + PopColumnNames.COUNTRY_CODE + " = ? AND " + PopColumnNames.CITY + " = ? GROUP BY " + ServerColumnNames.SERVER_NAME;
    /**
     * Binds the country code, then a server name pattern; the SQL adds no % wildcards.
     */
    public static final String SERVER_SEARCH_WITH_COUNTRY_QUERY = SERVER_CAPACITY_QUERY + " WHERE " + PopColumnNames.COUNTRY_CODE + " = ? AND " + ServerColumnNames.SERVER_NAME + " LIKE ? GROUP BY " + ServerColumnNames.SERVER_NAME;
    /**
     * Binds the country code, then the city, then the server name pattern.
     */
    public static final String SERVER_SEARCH_WITH_POP_QUERY = SERVER_CAPACITY_QUERY + " WHERE " + PopColumnNames.COUNTRY_CODE + " = ? AND " + PopColumnNames.CITY + " = ? AND " + ServerColumnNames.SERVER_NAME + " LIKE ? GROUP BY " + ServerColumnNames.SERVER_NAME;
    /**
     * Has no WHERE clause, so the bound value is written to the exists flag of every status row.
     */
    public static final String SERVER_UPDATE_EXISTS_QUERY = "UPDATE " + ServerStatusColumnNames.SERVER_STATUS_TABLE_NAME + " SET " + ServerStatusColumnNames.SERVER_STATUS_EXISTS + " = ?";
    /**
     * Takes two parameters: the server name, then its pop.
     */
    public static final String SERVER_BULK_INSERT_QUERY = "REPLACE INTO " + ServerColumnNames.SERVER_TABLE_NAME + "(" +
            ServerColumnNames.SERVER_NAME + ", " +
            ServerColumnNames.SERVER_POP +
            ") VALUES (?, ?);";

    /**
     * Blocks instantiation, since the class only holds constants.
     */
    private ServerQueries(){

    }
}
