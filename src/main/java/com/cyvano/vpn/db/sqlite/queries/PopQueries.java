/*
 * Builds the SQL text for reading and writing pop rows as string constants composed when the class
 * loads. Every read query starts from BASE_POP_QUERY, adds any extra joins, then
 * BASE_WHERE_STATEMENT, then its own conditions and GROUP BY. That order must hold because SQL
 * needs joins before WHERE and WHERE before GROUP BY. Callers bind the ? placeholders in the order
 * they appear in the text.
 */
package com.cyvano.vpn.db.sqlite.queries;

public final class PopQueries {

    /**
     * Joins each pop to its servers, their status, the pop's ping row and the servers' protocol
     * rows. serverCount counts distinct server names in each group, so the several protocol rows
     * per server do not inflate it. Pop and ping columns outside the GROUP BY take their values
     * from one row of each group, as SQLite allows.
     */
    public static final String BASE_POP_QUERY = "SELECT COUNT(DISTINCT(" + ServerColumnNames.SERVER_NAME + ")) as serverCount, " + PopColumnNames.POP_TABLE_NAME + ".*," + PingColumnNames.PING_TABLE_NAME + ".* FROM " +
            PopColumnNames.POP_TABLE_NAME +
            " LEFT JOIN " +
            ServerColumnNames.SERVER_TABLE_NAME +
            " ON " + ServerColumnNames.SERVER_POP + " = " + PopColumnNames.POP_NAME +
            " LEFT JOIN " + ServerStatusColumnNames.SERVER_STATUS_TABLE_NAME + " ON " + ServerColumnNames.SERVER_NAME + " = " + ServerStatusColumnNames.SERVER_STATUS_SERVER_NAME +
            " LEFT JOIN " + PingColumnNames.PING_TABLE_NAME + " ON " + PopColumnNames.POP_NAME + " = " + PingColumnNames.PING_NAME +
            " LEFT JOIN " + ServerProtocolColumnNames.SERVER_PROTOCOL_TABLE_NAME + " ON " + ServerProtocolColumnNames.SERVER_PROTOCOL_SERVER_NAME + " = " + ServerColumnNames.SERVER_NAME;
    /**
     * Grouping by city and country code folds several pops in the same city into one result row.
     */
    public static final String POP_GROUP_BY = " GROUP BY " +
            PopColumnNames.CITY + "," + PopColumnNames.COUNTRY_CODE;
    /**
     * Keeps only servers whose average protocol capacity is below 100, that exist, and that are
     * not under maintenance; for example, capacities 90 and 120 average 105 and drop the server. A
     * server with no protocol rows averages NULL, and a pop with no servers has NULL status, so
     * both fail these tests and are left out.
     */
    public static final String BASE_WHERE_STATEMENT = " WHERE (SELECT AVG(" + ServerProtocolColumnNames.SERVER_PROTOCOL_CAPACITY + ") FROM " + ServerProtocolColumnNames.SERVER_PROTOCOL_TABLE_NAME +
            " WHERE " + ServerProtocolColumnNames.SERVER_PROTOCOL_SERVER_NAME + " = " + ServerColumnNames.SERVER_NAME + ")< 100 AND " + ServerStatusColumnNames.SERVER_STATUS_EXISTS + " = 1 AND " + ServerStatusColumnNames.SERVER_MAINTENANCE + " = 0";
    /**
     * Binds the pop name, yet the result is still grouped by city and country code.
     */
    public static final String POP_SERVER_QUERY = BASE_POP_QUERY + BASE_WHERE_STATEMENT + " AND " + PopColumnNames.POP_NAME + " = ?" + POP_GROUP_BY;
    public static final String POP_COUNTRY_QUERY = BASE_POP_QUERY + BASE_WHERE_STATEMENT + " AND " +
            PopColumnNames.COUNTRY_CODE + " = ?" + POP_GROUP_BY;

    /**
     * Groups by city alone within one country code, giving one row per city.
     */
    public static final String POP_DISTINCT_CITIES = BASE_POP_QUERY + BASE_WHERE_STATEMENT + " AND " +
            PopColumnNames.COUNTRY_CODE + " = ? GROUP BY " +
            PopColumnNames.CITY;

    /**
     * Takes no parameters and returns one row per country code across all usable pops.
     */
    public static final String POP_DISTINCT_COUNTRIES = BASE_POP_QUERY + BASE_WHERE_STATEMENT +
            " GROUP BY " +
            PopColumnNames.COUNTRY_CODE;

    /**
     * Binds the country code first, then the city.
     */
    public static final String POP_COUNTRY_CITY_QUERY = BASE_POP_QUERY + BASE_WHERE_STATEMENT + " AND " +
            PopColumnNames.COUNTRY_CODE + " = ? AND " + PopColumnNames.CITY + " = ?" + POP_GROUP_BY;
    /**
     * Returns one row per pop name rather than one per city.
     */
    public static final String POP_QUERY = BASE_POP_QUERY + BASE_WHERE_STATEMENT + " GROUP BY " + PopColumnNames.POP_NAME;
    /**
     * Takes six parameters in the listed column order. REPLACE makes SQLite delete a row that
     * clashes on a unique key before inserting, so loading the same pops again overwrites them
     * instead of failing.
     */
    public static final String POP_BULK_INSERT_QUERY = "REPLACE INTO " + PopColumnNames.POP_TABLE_NAME + "(" +
            PopColumnNames.POP_NAME + ", " +
            PopColumnNames.CITY + ", " +
            PopColumnNames.COUNTRY + ", " +
            PopColumnNames.COUNTRY_CODE + ", " +
            PopColumnNames.LATITUDE + ", " +
            PopColumnNames.LONGITUDE +
            ") VALUES (?, ?, ?, ?, ?, ?);";
    /**
     * Must be placed after BASE_POP_QUERY's joins and before the WHERE, so that the protocol name
     * of each server protocol row can be filtered on.
     */
    public static final String POP_PROTOCOL_JOIN = " LEFT JOIN " + ProtocolColumnNames.TABLE_NAME + " ON " +
            ProtocolColumnNames.ID + " = " + ServerProtocolColumnNames.SERVER_PROTOCOL_PROTOCOL_ID;
    public static final String POP_FILTER_QUERY = BASE_POP_QUERY + POP_PROTOCOL_JOIN + BASE_WHERE_STATEMENT + " AND " +
            ProtocolColumnNames.NAME + " = ? GROUP BY " +
            PopColumnNames.CITY + "," + PopColumnNames.COUNTRY_CODE;
    /**
     * Binds the protocol name, then the city pattern, then the country pattern. The SQL adds no %
     * wildcards, so the bound patterns must carry their own.
     */
    public static final String POP_FILTER_SEARCH_QUERY = BASE_POP_QUERY + POP_PROTOCOL_JOIN + BASE_WHERE_STATEMENT + " AND " +
            ProtocolColumnNames.NAME + " = ? AND " +
            "(" + PopColumnNames.CITY + " LIKE ? OR " + PopColumnNames.COUNTRY + " LIKE ?) GROUP BY " +
            PopColumnNames.CITY + "," + PopColumnNames.COUNTRY_CODE;
    public static final String POP_SEARCH_CITY_QUERY = BASE_POP_QUERY + BASE_WHERE_STATEMENT + " AND " +
            PopColumnNames.COUNTRY_CODE + " = ? AND " +
            PopColumnNames.CITY + " LIKE ?" + POP_GROUP_BY;
    public static final String POP_SEARCH_COUNTRY_QUERY = BASE_POP_QUERY + BASE_WHERE_STATEMENT + " AND " +
            PopColumnNames.COUNTRY + " LIKE ?" + POP_GROUP_BY;

    /**
     * Blocks instantiation, since the class only holds constants.
     */
    private PopQueries(){

    }
}
