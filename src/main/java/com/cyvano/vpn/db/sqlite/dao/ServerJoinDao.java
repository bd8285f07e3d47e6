package com.cyvano.vpn.db.sqlite.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.vpn.db.sqlite.delegates.ServerJoinCursorDelegate;
import com.cyvano.vpn.db.sqlite.filter.Filter;
import com.cyvano.vpn.db.sqlite.filter.FilterPair;
import com.cyvano.vpn.db.sqlite.models.ServerJoin;
import com.cyvano.vpn.models.Server;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

import timber.log.Timber;

/**
 * Reads servers joined with their pop, ping, per-protocol capacity and status rows. Writes go to
 * the status table and, through ServerDao, the server table.
 */
public class ServerJoinDao extends FilterableBaseDao<ServerJoin> {

    private ServerDao serverDao;

    @Inject
    public ServerJoinDao(ServerDao serverDao) {
        this.serverDao = serverDao;
    }

    @NonNull
    @Override
    protected Observable<ServerJoin> buildResult(@NonNull Cursor cursor) {
        return new ServerJoinCursorDelegate(cursor).getObjectList();
    }

    /**
     * @param sqliteWrapper is the database reference
     * @return Observable of Server Capacity entries
     */
    public Observable<ServerJoin> getAll(@NonNull ISQLiteDatabase sqliteWrapper) {
        // Default order is ascending by server name.
        return getAll(sqliteWrapper, Filter.getAscOrderPair("server_table_name"));
    }

    /**
     * @param sqliteWrapper          is the database reference
     * @param orderingPairs          is the list of ordering pairs
     * @return Observable of Server Capacity entries
     */
    public Observable<ServerJoin> getAll(@NonNull ISQLiteDatabase sqliteWrapper, FilterPair... orderingPairs) {
        // LEFT JOINs keep servers that have no pop, ping, protocol or status row; the missing
        // columns come back NULL. GROUP BY server_table_name folds a server's several protocol
        // rows into one row, and serverCapacity is their average. The sortQuery text is appended
        // straight into the SQL after GROUP BY, not bound as an argument.
        String rawQuery = "SELECT AVG(server_protocol_table_capacity) as serverCapacity, server_table.*, pop_table.*, server_status_table.*" +
                ",ping_table.* FROM server_table" +
                " LEFT JOIN pop_table ON server_table_pop = pop_table_name" +
                " LEFT JOIN ping_table ON ping_table_ping_name = server_table_name" +
                " LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name" +
                " LEFT JOIN server_status_table ON server_status_table_server_name = server_table_name" +
                " GROUP BY server_table_name" + sortQuery(orderingPairs);


        return getServers(sqliteWrapper, rawQuery);
    }

    /**
     * @param sqliteWrapper is the database reference
     * @param popName       is the pop name to limit by
     * @return Observable of Server Capacity entries
     */
    public Observable<ServerJoin> getPopServers(@NonNull ISQLiteDatabase sqliteWrapper, String popName) {
        // Default order is ascending by pop name.
        return getPopServers(sqliteWrapper, popName, Filter.getAscOrderPair("pop_table_name"));
    }

    /**
     * @param sqliteWrapper          is the database reference
     * @param popName                is the pop name to limit by
     * @param orderingPairs          is the list of ordering pairs
     * @return Observable of Server Capacity entries
     */
    public Observable<ServerJoin> getPopServers(@NonNull ISQLiteDatabase sqliteWrapper, String popName, FilterPair... orderingPairs) {
        // The pop name is bound to the single placeholder. Servers with no matching pop row have a
        // NULL pop_table_name, so they never match.
        String rawQuery = "SELECT AVG(server_protocol_table_capacity) as serverCapacity, server_table.*, pop_table.*, server_status_table.*" +
                ",ping_table.* FROM server_table" +
                " LEFT JOIN pop_table ON server_table_pop = pop_table_name" +
                " LEFT JOIN ping_table ON ping_table_ping_name = server_table_name" +
                " LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name" +
                " LEFT JOIN server_status_table ON server_status_table_server_name = server_table_name" +
                " WHERE pop_table_name = ? GROUP BY server_table_name" +
                sortQuery(orderingPairs);

        return getServers(sqliteWrapper, rawQuery, popName);
    }

    /**
     * @param sqLiteWrapper is the database reference
     * @param countryCode   is the country code to filter by
     * @return Observable of Server Capacity entries
     */
    public Observable<ServerJoin> getServersWithCountryCode(@NonNull ISQLiteDatabase sqLiteWrapper, String countryCode) {
        // Default order is ascending by country.
        return getServersWithCountryCode(sqLiteWrapper, countryCode, Filter.getAscOrderPair("pop_table_country"));
    }

    /**
     * @param sqLiteWrapper          is the database reference
     * @param countryCode            is the country code to filter by
     * @param orderingPairs          is the list of ordering pairs
     * @return Observable of Server Capacity entries
     */
    public Observable<ServerJoin> getServersWithCountryCode(@NonNull ISQLiteDatabase sqLiteWrapper, String countryCode,
                                                            FilterPair... orderingPairs) {
        String rawQuery = "SELECT AVG(server_protocol_table_capacity) as serverCapacity, server_table.*, pop_table.*, server_status_table.*" +
                ",ping_table.* FROM server_table" +
                " LEFT JOIN pop_table ON server_table_pop = pop_table_name" +
                " LEFT JOIN ping_table ON ping_table_ping_name = server_table_name" +
                " LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name" +
                " LEFT JOIN server_status_table ON server_status_table_server_name = server_table_name" +
                " WHERE pop_table_country_code = ?" +
                " GROUP BY server_table_name" + sortQuery(orderingPairs);

        return getServers(sqLiteWrapper, rawQuery, countryCode);
    }

    /**
     * @param sqLiteWrapper is the database reference
     * @param countryCode   is the country code to filter by
     * @param city          is the city to filter by
     * @return Observable of Server Capacity entries
     */
    public Observable<ServerJoin> getServersWithCountryCodeAndCity(@NonNull ISQLiteDatabase sqLiteWrapper, String countryCode,
                                                                   String city) {
        // Default order is ascending by pop name.
        return getServersWithCountryCodeAndCity(sqLiteWrapper, countryCode, city, Filter.getAscOrderPair("pop_table_name"));
    }

    /**
     * @param sqLiteWrapper          is the database reference
     * @param countryCode            is the country code to filter by
     * @param city                   is the city to filter by
     * @param orderingPairs          is the list of ordering pairs
     * @return Observable of Server Capacity entries
     */
    public Observable<ServerJoin> getServersWithCountryCodeAndCity(@NonNull ISQLiteDatabase sqLiteWrapper, String countryCode,
                                                                   String city, FilterPair... orderingPairs) {
        // Two placeholders: arguments must be passed as country code, then city.
        String rawQuery = "SELECT AVG(server_protocol_table_capacity) as serverCapacity, server_table.*, pop_table.*, server_status_table.*" +
                ",ping_table.* FROM server_table" +
                " LEFT JOIN pop_table ON server_table_pop = pop_table_name" +
                " LEFT JOIN ping_table ON ping_table_ping_name = server_table_name" +
                " LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name" +
                " LEFT JOIN server_status_table ON server_status_table_server_name = server_table_name" +
                " WHERE pop_table_country_code = ? AND pop_table_city = ?" +
                " GROUP BY server_table_name" + sortQuery(orderingPairs);

        return getServers(sqLiteWrapper, rawQuery, countryCode, city);
    }

    public Observable<ServerJoin> getServersWithName(@NonNull ISQLiteDatabase sqLiteWrapper, @NonNull String name) {
        // No sortQuery here, so the row order is whatever SQLite returns. A name matches at most
        // one group.
        String rawQuery = "SELECT AVG(server_protocol_table_capacity) as serverCapacity, server_table.*, pop_table.*, server_status_table.*" +
                ",ping_table.* FROM server_table" +
                " LEFT JOIN pop_table ON server_table_pop = pop_table_name" +
                " LEFT JOIN ping_table ON ping_table_ping_name = server_table_name" +
                " LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name" +
                " LEFT JOIN server_status_table ON server_status_table_server_name = server_table_name" +
                " WHERE server_table_name = ? GROUP BY server_table_name";

        return getServers(sqLiteWrapper, rawQuery, name);
    }

    /**
     * @param sqLiteWrapper is the database reference
     * @param countryCode   is the country code to filter by
     * @param city          is the city to filter by
     * @param name          is the query name of the server
     * @return Observable of Server Capacity entries
     */
    public Observable<ServerJoin> searchServersWithCountryCodeAndCity(@NonNull ISQLiteDatabase sqLiteWrapper, String countryCode,
                                                                      String city, String name) {
        // Default order is ascending by country.
        return searchServersWithCountryCodeAndCity(sqLiteWrapper, countryCode, city, name, Filter.getAscOrderPair("pop_table_country"));
    }

    /**
     * @param sqLiteWrapper          is the database reference
     * @param countryCode            is the country code to filter by
     * @param city                   is the city to filter by
     * @param name                   is the query name of the server
     * @param orderingPairs          is the list of ordering pairs
     * @return Observable of Server Capacity entries
     */
    public Observable<ServerJoin> searchServersWithCountryCodeAndCity(@NonNull ISQLiteDatabase sqLiteWrapper, String countryCode,
                                                                      String city, String name, FilterPair... orderingPairs) {
        // TextUtils.isEmpty is true for both null and "", and either one drops the city condition
        // entirely.
        if (TextUtils.isEmpty(city)) {
            String rawQuery = "SELECT AVG(server_protocol_table_capacity) as serverCapacity, server_table.*, pop_table.*, server_status_table.*" +
                    ",ping_table.* FROM server_table" +
                    " LEFT JOIN pop_table ON server_table_pop = pop_table_name" +
                    " LEFT JOIN ping_table ON ping_table_ping_name = server_table_name" +
                    " LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name" +
                    " LEFT JOIN server_status_table ON server_status_table_server_name = server_table_name" +
                    " WHERE pop_table_country_code = ? AND server_table_name LIKE ?" +
                    " GROUP BY server_table_name" + sortQuery(orderingPairs);

            // The name is wrapped for a substring LIKE match, e.g. "us" becomes "%us%". A null
            // name becomes the literal text "%null%".
            return getServers(sqLiteWrapper, rawQuery, countryCode, "%" + name + "%");
        }

        String rawQuery = "SELECT AVG(server_protocol_table_capacity) as serverCapacity, server_table.*, pop_table.*, server_status_table.*" +
                ",ping_table.* FROM server_table" +
                " LEFT JOIN pop_table ON server_table_pop = pop_table_name" +
                " LEFT JOIN ping_table ON ping_table_ping_name = server_table_name" +
                " LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name" +
                " LEFT JOIN server_status_table ON server_status_table_server_name = server_table_name" +
                " WHERE pop_table_country_code = ? AND pop_table_city = ? " +
                "AND server_table_name LIKE ?" +
                " GROUP BY server_table_name" + sortQuery(orderingPairs);

        // Argument order must match the placeholders: country code, city, then the LIKE pattern.
        return getServers(sqLiteWrapper, rawQuery, countryCode, city, "%" + name + "%");
    }

    /**
     * Arguments are bound to the ? placeholders in the order given.
     */
    private Observable<ServerJoin> getServers(@NonNull ISQLiteDatabase sqliteWrapper, @NonNull String query, @NonNull String... args) {
        return performQuery(sqliteWrapper, query, args);
    }

    @Override
    public void storeItems(@NotNull ISQLiteDatabase sqliteWrapper, @NotNull ServerJoin... items) {
        long startTime = System.currentTimeMillis();
        // Status rows and server rows commit together. If anything throws before
        // setTransactionSuccessful, endTransaction in the finally block rolls both back.
        sqliteWrapper.beginTransaction();
        try {
            // This is the override below, which writes status rows only. Server rows follow next.
            bulkInsert(sqliteWrapper, items);

            Server[] servers = new Server[items.length];

            for (int i = 0; i < items.length; i++) {
                servers[i] = items[i].getServer();
            }
            // Bulk insert the servers
            serverDao.bulkInsert(sqliteWrapper, servers);

            // Marked successful before postStore runs, so an exception from postStore still leaves
            // the transaction committed.
            sqliteWrapper.setTransactionSuccessful();
            postStore(sqliteWrapper, items);
        } finally {
            sqliteWrapper.endTransaction();
        }
        // The elapsed time includes the commit done by endTransaction.
        Timber.d("Timing: Store Item took %s ms", System.currentTimeMillis() - startTime);
    }

    @Override
    protected void bulkInsert(@NonNull ISQLiteDatabase sqliteWrapper, @NonNull ServerJoin[] items) {
        // Only the Server part of each item is used. Capacity and ping are not written here.
        Server[] serverEntries = new Server[items.length];
        for (int i = 0; i < items.length; i++) {
            serverEntries[i] = items[i].getServer();
        }
        bulkInsertServerStatus(sqliteWrapper, serverEntries);
    }

    @Override
    protected long updateItem(@NonNull ISQLiteDatabase sqliteWrapper, @NonNull ServerJoin item) {
        // Only the server row is updated; the status row is left as it was.
        return serverDao.updateItem(sqliteWrapper, item.getServer());
    }

    @Override
    protected void postStore(@NonNull ISQLiteDatabase sqliteWrapper, @NonNull ServerJoin[] items) {
        Timber.d("Stored Server: %s", items.length);
    }

    @Override
    protected void postUpdate(@NonNull ISQLiteDatabase sqliteWrapper, @NonNull ServerJoin item) {
        Timber.d("Updated Server: %s", item.getServer().getName());
    }

    /**
     * REPLACE deletes any row that conflicts on a unique constraint and then inserts. Storing the
     * same server twice therefore does not fail on such a conflict. One compiled statement is
     * reused for all servers, and all five slots are rebound each time, so no value carries over
     * from the previous server. bindString rejects null, so each server needs a non-null name and
     * IP address.
     */
    void bulkInsertServerStatus(@NonNull ISQLiteDatabase sqLiteWrapper, @NonNull Server[] servers) {
        String statusInsertQuery = "REPLACE INTO server_status_table" +
                "(server_status_table_server_name" +
                ", server_status_table_maintenance" +
                ", server_status_table_scheduled" +
                ", server_status_table_exists" +
                ", server_status_table_ip" +
                ") VALUES (?, ?, ?, ?, ?);";
        SQLiteStatement statement = sqLiteWrapper.compileStatement(statusInsertQuery);

        // Important: Bind arguments starting with 1, not 0

        try {
            for (Server server : servers) {
                statement.bindString(1, server.getName());
                // Booleans are stored as 1 or 0, which the cursor delegates read back.
                statement.bindLong(2, server.isMaintenance() ? 1 : 0);
                statement.bindLong(3, server.getScheduledMaintenance());
                statement.bindLong(4, server.isExists() ? 1 : 0);
                statement.bindString(5, server.getIpAddress());
                statement.execute();
            }
        } finally {
            statement.close();
        }
    }
}
