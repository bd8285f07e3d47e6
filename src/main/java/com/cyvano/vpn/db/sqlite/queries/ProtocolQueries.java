/*
 * Holds the SQL for protocol rows, which are linked to servers through the server protocol table.
 * The three server-scoped queries inner-join protocol, server protocol and server, so a protocol
 * with no link to the named server returns nothing. Placeholders are bound left to right as they
 * appear.
 */
package com.cyvano.vpn.db.sqlite.queries;

public final class ProtocolQueries {

    /**
     * Binds one server name and returns every protocol linked to that server.
     */
    public static final String PROTOCOL_SERVER_ID_QUERY = "SELECT * FROM " + ProtocolColumnNames.TABLE_NAME + " INNER JOIN " +
            ServerProtocolColumnNames.SERVER_PROTOCOL_TABLE_NAME + " ON " +
            ServerProtocolColumnNames.SERVER_PROTOCOL_PROTOCOL_ID + " = " + ProtocolColumnNames.ID + " INNER JOIN " +
            ServerColumnNames.SERVER_TABLE_NAME + " ON " +
            ServerColumnNames.SERVER_NAME + " = " + ServerProtocolColumnNames.SERVER_PROTOCOL_SERVER_NAME +
            " WHERE " + ServerColumnNames.SERVER_NAME + " = ?";
    /**
     * Binds the server name, scramble flag and protocol in that order, and returns at most one
     * matching row.
     */
    public static final String PROTOCOL_CONNECTION_QUERY = "SELECT * FROM " + ProtocolColumnNames.TABLE_NAME + " INNER JOIN " +
            ServerProtocolColumnNames.SERVER_PROTOCOL_TABLE_NAME + " ON " +
            ServerProtocolColumnNames.SERVER_PROTOCOL_PROTOCOL_ID + " = " + ProtocolColumnNames.ID + " INNER JOIN " +
            ServerColumnNames.SERVER_TABLE_NAME + " ON " +
            ServerColumnNames.SERVER_NAME + " = " + ServerProtocolColumnNames.SERVER_PROTOCOL_SERVER_NAME +
            " WHERE " + ServerColumnNames.SERVER_NAME + " = ? AND " +
            ProtocolColumnNames.SCRAMBLE_ENABLED + " = ? AND " +
            ProtocolColumnNames.PROTOCOL + " = ?" +
            "LIMIT 1";
    /**
     * Works like the connection query but adds a port test between scramble flag and protocol.
     * Four values bind in this order: server name, scramble flag, port, protocol.
     */
    public static final String PROTOCOL_CONNECTION_PORT_QUERY = "SELECT * FROM " + ProtocolColumnNames.TABLE_NAME + " INNER JOIN " +
            ServerProtocolColumnNames.SERVER_PROTOCOL_TABLE_NAME + " ON " +
            ServerProtocolColumnNames.SERVER_PROTOCOL_PROTOCOL_ID + " = " + ProtocolColumnNames.ID + " INNER JOIN " +
            ServerColumnNames.SERVER_TABLE_NAME + " ON " +
            ServerColumnNames.SERVER_NAME + " = " + ServerProtocolColumnNames.SERVER_PROTOCOL_SERVER_NAME +
            " WHERE " + ServerColumnNames.SERVER_NAME + " = ? AND " +
            ProtocolColumnNames.SCRAMBLE_ENABLED + " = ? AND " +
            ProtocolColumnNames.PORT + " = ? AND " +
            ProtocolColumnNames.PROTOCOL + " = ?" +
            "LIMIT 1";
    /**
     * Reads the protocol table alone, without server links. Grouping by port gives one row per
     * distinct port for the given name, protocol and scramble flag.
     */
    public static final String PROTOCOL_AVAILABLE_PORT_QUERY = "SELECT * FROM " + ProtocolColumnNames.TABLE_NAME +
            " WHERE " + ProtocolColumnNames.NAME + " = ? AND " +
            ProtocolColumnNames.PROTOCOL + " = ? AND " +
            ProtocolColumnNames.SCRAMBLE_ENABLED + " = ? GROUP BY " +
            ProtocolColumnNames.PORT;
    /**
     * Takes seven parameters, ID first, matching the listed columns. REPLACE lets a row that
     * clashes on a unique key be overwritten.
     */
    public static final String PROTOCOL_BULK_INSERT_QUERY = "REPLACE INTO " + ProtocolColumnNames.TABLE_NAME + "(" +
            ProtocolColumnNames.ID + ", " +
            ProtocolColumnNames.NAME + ", " +
            ProtocolColumnNames.CIPHER + ", " +
            ProtocolColumnNames.PORT + ", " +
            ProtocolColumnNames.PROTOCOL + ", " +
            ProtocolColumnNames.SCRAMBLE_ENABLED + ", " +
            ProtocolColumnNames.SCRAMBLE_WORD +
            ") VALUES (?, ?, ?, ?, ?, ?, ?);";

    /**
     * Blocks instantiation, since the class only holds constants.
     */
    private ProtocolQueries(){

    }
}
