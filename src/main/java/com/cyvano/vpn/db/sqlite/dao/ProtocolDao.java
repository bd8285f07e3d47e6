/*
 * Stores protocol configurations in protocol_table and finds which of them a given server offers
 * through server_protocol_table. Lookups bind the server name, scramble flag, port and protocol
 * text as string arguments and pass them to performQuery. buildResult then maps the cursor to
 * Protocol objects through ProtocolCursorDelegate. Writes use REPLACE semantics in both the
 * batched bulkInsert and the single-row updateItem, so a row whose key already exists is
 * overwritten. The scramble flag is stored as 1 or 0 and queried with the strings "1" and "0".
 */
package com.cyvano.vpn.db.sqlite.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.support.annotation.NonNull;

import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.vpn.db.sqlite.delegates.ProtocolCursorDelegate;
import com.cyvano.vpn.models.Protocol;
import com.cyvano.vpn.models.Server;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class ProtocolDao extends FilterableBaseDao<Protocol> {

    @Inject
    public ProtocolDao() {
        //Empty constructor
    }

    @NonNull
    @Override
    protected Observable<Protocol> buildResult(@NonNull Cursor cursor) {
        return new ProtocolCursorDelegate(cursor).getObjectList();
    }

    /**
     * Inner joins run from protocol to server_protocol to server, so only protocols linked to the
     * given server can match. The scramble flag and the protocol text narrow the result further.
     */
    public Observable<Protocol> getSpecifiedProtocol(@NonNull ISQLiteDatabase sqLiteDatabase, @NonNull Server server, boolean scramble, @NonNull String protocol) {
        String query =
            "SELECT"
                + " * "
                + "FROM "
                + "protocol_table" +
                    " INNER JOIN " + "server_protocol_table"
                    + " ON "
                    + "server_protocol_table_protocol_id"
                    + " = "
                    + "protocol_table_id" +
                    " INNER JOIN " + "server_table"
                    + " ON "
                    + "server_table_name"
                    + " = "
                    + "server_protocol_table_server_name" +
             " WHERE "
                + "server_table_name"
                + " = ?"
                + " AND "
                + "protocol_table_scramble_enabled"
                + " = ?"
                + " AND "
                + "protocol_table_protocol"
                + " = ?"
                + "LIMIT 1";

        // The arguments follow placeholder order: server name, scramble flag as "1" or "0", then
        // protocol.
        return getProtocols(sqLiteDatabase, query, server.getName(),
                scramble ? "1" : "0",
                protocol);
    }

    /**
     * Same lookup as the overload above, with an extra exact port match. The port is bound as a
     * string, so 1194 becomes "1194".
     */
    public Observable<Protocol> getSpecifiedProtocol(@NonNull ISQLiteDatabase sqLiteDatabase, @NonNull Server server, boolean scramble, int port, @NonNull String protocol) {
        String query =
            "SELECT"
                + " * "
                + "FROM "
                + "protocol_table" +
                    " INNER JOIN " + "server_protocol_table"
                    + " ON "
                    + "server_protocol_table_protocol_id"
                    + " = "
                    + "protocol_table_id" +
                    " INNER JOIN " + "server_table"
                    + " ON "
                    + "server_table_name"
                    + " = "
                    + "server_protocol_table_server_name" +
             " WHERE "
                + "server_table_name"
                + " = ?"
                + " AND "
                // scramble
                + "protocol_table_scramble_enabled"
                + " = ?"
                + " AND "
                // port
                + "protocol_table_port"
                + " = ?"
                + " AND "
                + "protocol_table_protocol"
                + " = ?"
                // limit
                + "LIMIT 1";

        return getProtocols(sqLiteDatabase, query, server.getName(),
                scramble ? "1" : "0",
                String.valueOf(port),
                protocol);
    }

    /**
     * Reads protocol_table alone, without the server joins, so the ports are not tied to any one
     * server.
     */
    public Observable<List<Integer>> getAvailablePorts(@NonNull ISQLiteDatabase sqLiteDatabase, String name, String protocol, boolean scramble) {
        // Grouping by port leaves one row per port: rows with ports 443, 443 and 1194 give the two
        // ports 443 and 1194.
        String query
                = "SELECT "
                + "* FROM "
                + "protocol_table"
                + " WHERE "
                + "protocol_table_name"
                + " = ?"
                + " AND "
                + "protocol_table_protocol"
                + " = ?"
                + " AND "
                // scramble
                + "protocol_table_scramble_enabled"
                + " = ?"
                + " GROUP BY " + "protocol_table_port"
                ;

        // Maps each row to its port and collects the ports into a single List emission.
        // defaultIfEmpty makes sure a list is emitted even when no row matches.
        return getProtocols(sqLiteDatabase, query, name, protocol, scramble ? "1" : "0")
                .map(match -> match.getPort())
                .toList()
                .defaultIfEmpty(new ArrayList<>())
                ;
    }

    /**
     * Routes every lookup through performQuery with positional selection arguments.
     */
    private Observable<Protocol> getProtocols(@NonNull ISQLiteDatabase sqLiteDatabase, String query, String... selectionArgs) {
        return performQuery(sqLiteDatabase, query, selectionArgs);
    }

    @Override
    protected void bulkInsert(@NonNull ISQLiteDatabase sqLiteDatabase, @NonNull Protocol[] values) {
        // The statement is compiled once and reused for every value. Each pass of the loop rebinds
        // all seven parameters, so nothing from the previous row carries into the next. REPLACE
        // deletes any row that clashes on a key and inserts the new one.
        SQLiteStatement preparedStatement = sqLiteDatabase.compileStatement(
                "REPLACE INTO "
                        + "protocol_table"
                        + "(" + "protocol_table_id" + ", "
                        + "protocol_table_name" + ", "
                        + "protocol_table_cipher" + ", "
                        + "protocol_table_port" + ", "
                        + "protocol_table_protocol" + ", "
                        + "protocol_table_scramble_enabled" + ", "
                        + "protocol_table_scramble_word" + ") "
                        + "VALUES (?, ?, ?, ?, ?, ?, ?);");

        try {
            for (Protocol protocol : values) {
                preparedStatement.bindLong(1, protocol.getId());
                // Android's bindString throws IllegalArgumentException on null, so the name,
                // cipher, protocol and scramble word must all be non-null.
                preparedStatement.bindString(2, protocol.getName());
                preparedStatement.bindString(3, protocol.getCipher());
                preparedStatement.bindLong(4, protocol.getPort());
                preparedStatement.bindString(5, protocol.getProtocol());
                // The scramble flag is stored as 1 or 0, matching the "1" and "0" strings the
                // lookups bind.
                preparedStatement.bindLong(6, protocol.isScrambleEnabled() ? 1 : 0);
                preparedStatement.bindString(7, protocol.getScrambleWord());
                preparedStatement.execute();
            }
        } finally {
            // Released even if a bind or execute throws midway. Rows already executed stay written
            // unless a transaction held by the caller rolls them back.
            preparedStatement.close();
        }
    }

    @Override
    protected long updateItem(@NonNull ISQLiteDatabase sqLiteDatabase, @NonNull Protocol value) {
        // Single-row counterpart to bulkInsert, writing the same seven columns.
        ContentValues protocolCV = new ContentValues();
        protocolCV.put("protocol_table_id", value.getId());
        protocolCV.put("protocol_table_name", value.getName());
        protocolCV.put("protocol_table_cipher", value.getCipher());
        protocolCV.put("protocol_table_port", value.getPort());
        protocolCV.put("protocol_table_protocol", value.getProtocol());
        // Android writes a Boolean from ContentValues as 1 or 0, the same encoding bulkInsert
        // uses.
        protocolCV.put("protocol_table_scramble_enabled", value.isScrambleEnabled());
        protocolCV.put("protocol_table_scramble_word", value.getScrambleWord());
        // CONFLICT_REPLACE overwrites a row whose key clashes instead of failing. The result of
        // the insert is returned to the caller.
        return sqLiteDatabase.insertWithOnConflict("protocol_table", null,
                protocolCV, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    protected void postStore(@NonNull ISQLiteDatabase sqLiteDatabase, @NonNull Protocol[] values) {
        Timber.d("Stored Protocols: %s", values.length);
    }

    @Override
    protected void postUpdate(@NonNull ISQLiteDatabase sqLiteDatabase, @NonNull Protocol value) {
        Timber.d("Updated Protocol: %s", value.getName());
    }
}
