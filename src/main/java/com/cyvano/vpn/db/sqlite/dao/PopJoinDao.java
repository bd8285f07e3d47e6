/*
 * Reads points of presence from SQLite as PopJoin rows. Each row pairs a pop_table row and its
 * ping_table row with serverCount, the number of distinct usable servers behind it. Every query
 * method builds the same chain of LEFT JOINs. It keeps only servers flagged as existing, not in
 * maintenance, and with an average protocol capacity below 100. It then narrows the rows by name,
 * country, city, search text or protocol and groups them. Rows go through performQuery, and
 * buildResult turns the cursor into an Observable of PopJoin. Writes go the other way: each
 * PopJoin is reduced to its Pop and handed to the injected PopDao.
 */
package com.cyvano.vpn.db.sqlite.dao;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.vpn.db.sqlite.delegates.PopJoinCursorDelegate;
import com.cyvano.vpn.db.sqlite.filter.Filter;
import com.cyvano.vpn.db.sqlite.filter.FilterPair;
import com.cyvano.vpn.db.sqlite.models.PopJoin;
import com.cyvano.vpn.models.Pop;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

import timber.log.Timber;

public class PopJoinDao extends FilterableBaseDao<PopJoin> {

    /**
     * Receives the Pop part of each PopJoin on store and update. This DAO never writes a joined
     * row itself, so all table writes for pops happen in PopDao.
     */
    private PopDao popDao;

    @Inject
    public PopJoinDao(PopDao popDao) {
        this.popDao = popDao;
    }

    /**
     * Maps a result cursor to PopJoin objects through PopJoinCursorDelegate. Every query in this
     * class selects the same columns for it: the serverCount alias, then all pop_table columns,
     * then all ping_table columns.
     */
    @NonNull
    @Override
    protected Observable<PopJoin> buildResult(@NonNull Cursor cursor) {
        return new PopJoinCursorDelegate(cursor).getObjectList();
    }

    /**
     * The default sort is two pairs, country first and then city within a country. They are handed
     * to the varargs overload, which appends them after the GROUP BY.
     */
    @NonNull
    public Observable<PopJoin> getAllPops(@NonNull ISQLiteDatabase sqLiteDatabase) {
        return getAllPops(sqLiteDatabase,
                Filter.getAscOrderPair("pop_table_country"),
                Filter.getAscOrderPair("pop_table_city"));
    }

    @NonNull
    public Observable<PopJoin> getAllPops(@NonNull ISQLiteDatabase sqLiteDatabase,
                                          FilterPair... sort) {
        // Each usable pop gives one row. Joining server_protocol_table repeats a server once per
        // protocol, so serverCount uses COUNT(DISTINCT): servers a and b with three protocols each
        // give six joined rows but serverCount 2. The WHERE tests columns of LEFT-joined tables,
        // so a pop with no server row has NULL there and drops out. The correlated subquery
        // averages capacity over all protocols of one server: 80 and 110 average 95 and pass, 80
        // and 130 average 105 and fail, and exactly 100 also fails.
        String query =
            "SELECT COUNT(DISTINCT("+ "server_table_name" +")) as serverCount, " +
                  "pop_table" + ".*,"+ "ping_table" + ".* FROM "
                //POP_TABLE_TABLE
                + "pop_table"
                //SERVER_TABLE_TABLE
                + " LEFT JOIN "+ "server_table" +" ON "
                + "server_table_pop"
                + " = "
                + "pop_table_name"
                //SERVER_STATUS_TABLE
                + " LEFT JOIN "
                + "server_status_table" + " ON "
                + "server_table_name"
                + " = "
                + "server_status_table_server_name"
                //PING_TABLE
                + " LEFT JOIN "
                + "ping_table" + " ON "
                + "pop_table_name"
                + " = "
                + "ping_table_ping_name"
                //SERVER PROTOCOL FOR CAPACITY
                + " LEFT JOIN "
                + "server_protocol_table" + " ON "
                + "server_protocol_table_server_name"
                + " = "
                + "server_table_name"
                //CONDITIONS
                + " WHERE "
                //CAPACITY LESS THAN N
                    + "(SELECT AVG("+ "server_protocol_table_capacity" + ")"
                    + " FROM "+ "server_protocol_table"
                    + " WHERE "+ "server_protocol_table_server_name"
                    + " = "+ "server_table_name"
                    + ")< 100"
                + " AND "
                + "server_status_table_exists"
                + " = 1" //AKA 'true'
                + " AND "
                + "server_status_table_maintenance"
                + " = 0" //AKA 'false'
                + " GROUP BY "
                + "pop_table_name"
                + sortQuery(sort);
        // This query has no '?' placeholder, so getPops is called without selection arguments.
        return getPops(sqLiteDatabase, query);
    }

    /**
     * Looks up usable pops by exact pop name. It groups by city and country code rather than by
     * name and passes no sort, so the row order is whatever SQLite returns.
     */
    @NonNull
    public Observable<PopJoin> getPopByName(@NonNull ISQLiteDatabase sqLiteDatabase,
                                            String popName) {
        // The name condition is ANDed after the shared capacity, exists and maintenance filters. A
        // pop whose servers all fail those filters gives no row even when the name matches.
        String query =
            "SELECT COUNT(DISTINCT("+ "server_table_name" +")) as serverCount, " +
                  "pop_table" + ".*,"+ "ping_table" + ".* FROM "
                //POP_TABLE_TABLE
                + "pop_table"
                //SERVER_TABLE_TABLE
                + " LEFT JOIN "+ "server_table" +" ON "
                + "server_table_pop"
                + " = "
                + "pop_table_name"
                //SERVER_STATUS_TABLE
                + " LEFT JOIN "
                + "server_status_table" + " ON "
                + "server_table_name"
                + " = "
                + "server_status_table_server_name"
                //PING TABLE
                + " LEFT JOIN "
                + "ping_table" + " ON "
                + "pop_table_name"
                + " = "
                + "ping_table_ping_name"
                //SERVER PROTOCOL FOR CAPACITY
                + " LEFT JOIN "
                + "server_protocol_table" + " ON "
                + "server_protocol_table_server_name"
                + " = "
                + "server_table_name"
                //CONDITIONS
                + " WHERE "
                //CAPACITY LESS THAN N
                    + "(SELECT AVG("+ "server_protocol_table_capacity" + ")"
                    + " FROM "+ "server_protocol_table"
                    + " WHERE "+ "server_protocol_table_server_name"
                    + " = "+ "server_table_name"
                    + ")< 100"
                + " AND "
                + "server_status_table_exists"
                + " = 1" //AKA 'true'
                + " AND "
                + "server_status_table_maintenance"
                + " = 0" //AKA 'false'
                //WHERE
                + " AND "
                + "pop_table_name" + " = ?"
                + " GROUP BY "
                + "pop_table_city"
                + ","
                + "pop_table_country_code";

        // popName fills the only placeholder and is compared with '=', not LIKE.
        return getPops(sqLiteDatabase, query, popName);
    }

    @NonNull
    public Observable<PopJoin> getDistinctCountries(@NonNull ISQLiteDatabase sqLiteDatabase) {
        // The default sort orders the countries by country name.
        return getDistinctCountries(sqLiteDatabase, Filter.getAscOrderPair("pop_table_country"));
    }

    @NonNull
    public Observable<PopJoin> getDistinctCountries(
            @NonNull ISQLiteDatabase sqLiteDatabase, FilterPair... sort) {
        // Groups by country code, so each row stands for one country. serverCount totals the
        // distinct servers over all its pops: two pops with 3 and 2 servers give one row with
        // serverCount 5. The other pop_table and ping_table columns are bare columns in an
        // aggregate query, so SQLite takes them from one row of the group.
        String query =
            "SELECT COUNT(DISTINCT("+ "server_table_name" +")) as serverCount, " +
                  "pop_table" + ".*,"+ "ping_table" + ".* FROM "
                //POP_TABLE_TABLE
                + "pop_table"
                //SERVER_TABLE
                + " LEFT JOIN "+ "server_table" +" ON "
                + "server_table_pop"
                + " = "
                + "pop_table_name"
                //SERVER_STATUS_TABLE
                + " LEFT JOIN "
                + "server_status_table" + " ON "
                + "server_table_name"
                + " = "
                + "server_status_table_server_name"
                //PING TABLE
                + " LEFT JOIN "
                + "ping_table" + " ON "
                + "pop_table_name"
                + " = "
                + "ping_table_ping_name"
                //SERVER PROTOCOL TABLE
                + " LEFT JOIN "
                + "server_protocol_table" + " ON "
                + "server_protocol_table_server_name"
                + " = "
                + "server_table_name"
                //CONDITIONS
                + " WHERE "
                //CAPACITY LESS THAN N
                + "(SELECT AVG("+ "server_protocol_table_capacity" + ")"
                    + " FROM " + "server_protocol_table"
                    + " WHERE "+ "server_protocol_table_server_name"
                    + " = "+ "server_table_name"
                    + ")< 100"
                + " AND "
                + "server_status_table_exists"
                + " = 1" //AKA 'true'
                + " AND "
                + "server_status_table_maintenance"
                + " = 0" //AKA 'false'
                //GROUP BY
                + " GROUP BY "
                + "pop_table_country_code"
                + sortQuery(sort);
        // No placeholder is bound; the country list depends only on the shared filters and the
        // sort.
        return getPops(sqLiteDatabase, query);
    }

    @NonNull
    public Observable<PopJoin> getDistinctCities(@NonNull ISQLiteDatabase sqLiteDatabase, String countryCode) {
        // The default sort orders the cities by city name.
        return getDistinctCities(sqLiteDatabase, countryCode, Filter.getAscOrderPair("pop_table_city"));
    }

    @NonNull
    public Observable<PopJoin> getDistinctCities(@NonNull ISQLiteDatabase sqLiteDatabase,
                                                 String countryCode, FilterPair... sort) {
        // Uses the same joins and filters, narrowed to one country code and grouped by city. Two
        // pops in the same city of that country merge into one row whose serverCount is their
        // combined distinct server count.
        String query =
            "SELECT COUNT(DISTINCT("+ "server_table_name" +")) as serverCount, " +
                  "pop_table" + ".*,"+ "ping_table" + ".* FROM "
                //POP
                + "pop_table"
                //SERVER
                + " LEFT JOIN "+ "server_table" +" ON "
                + "server_table_pop"
                + " = "
                + "pop_table_name"
                //SERVER STATUS
                + " LEFT JOIN "
                + "server_status_table" + " ON "
                + "server_table_name"
                + " = "
                + "server_status_table_server_name"
                //PING
                + " LEFT JOIN "
                + "ping_table" + " ON "
                + "pop_table_name"
                + " = "
                + "ping_table_ping_name"
                //SERVER PROTOCOL
                + " LEFT JOIN "
                + "server_protocol_table" + " ON "
                + "server_protocol_table_server_name"
                + " = "
                + "server_table_name"
                //CONDITIONS
                + " WHERE "
                //CAPACITY LESS THAN N
                + "(SELECT AVG("+ "server_protocol_table_capacity" + ")"
                    + " FROM "+ "server_protocol_table"
                    + " WHERE "+ "server_protocol_table_server_name"
                    + " = "+ "server_table_name"
                    + ")< 100"
                + " AND "
                + "server_status_table_exists"
                + " = 1" //AKA 'true'
                + " AND "
                + "server_status_table_maintenance"
                + " = 0" //AKA 'false'
                //WHERE
                + " AND "
                + "pop_table_country_code"
                + " = ?"
                + " GROUP BY "
                + "pop_table_city"
                + sortQuery(sort);
        // countryCode fills the single placeholder as an exact '=' match, unlike the LIKE searches
        // further down.
        return getPops(sqLiteDatabase, query, countryCode);
    }

    @NonNull
    public Observable<PopJoin> getPopsByCountry(@NonNull ISQLiteDatabase sqLiteDatabase, String countryCode) {
        // The default sort is by country name, although the WHERE already narrows the rows to one
        // country code.
        return getPopsByCountry(sqLiteDatabase, countryCode, Filter.getAscOrderPair("pop_table_country"));
    }

    @NonNull
    public Observable<PopJoin> getPopsByCountry(@NonNull ISQLiteDatabase sqLiteDatabase,
                                                String countryCode, FilterPair... sort) {
        // Differs from getDistinctCities only in grouping by city and country code together. The
        // country code is already fixed by the WHERE, so this also yields one row per city.
        String query =
            "SELECT COUNT(DISTINCT("+ "server_table_name" +")) as serverCount, " +
                  "pop_table" + ".*,"+ "ping_table" + ".* FROM "
                //POP_TABLE
                + "pop_table"
                //SERVER_TABLE
                + " LEFT JOIN "+ "server_table" +" ON "
                + "server_table_pop"
                + " = "
                + "pop_table_name"
                //SERVER_STATUS_TABLE
                + " LEFT JOIN "
                + "server_status_table" + " ON "
                + "server_table_name"
                + " = "
                + "server_status_table_server_name"
                //PING_TABLE
                + " LEFT JOIN "
                + "ping_table" + " ON "
                + "pop_table_name"
                + " = "
                + "ping_table_ping_name"
                //SERVER PROTOCOL TABLE
                + " LEFT JOIN "
                + "server_protocol_table" + " ON "
                + "server_protocol_table_server_name"
                + " = "
                + "server_table_name"
                //CONDITIONS
                + " WHERE "
                //CAPACITY LESS THAN N
                + "(SELECT AVG("+ "server_protocol_table_capacity" + ")"
                    + " FROM "+ "server_protocol_table"
                    + " WHERE "+ "server_protocol_table_server_name"
                    + " = "+ "server_table_name"
                    + ")< 100"
                + " AND "
                + "server_status_table_exists"
                + " = 1" //AKA 'true'
                + " AND "
                + "server_status_table_maintenance"
                + " = 0" //AKA 'false'
                //WHERE
                + " AND "
                + "pop_table_country_code"
                + " = ?"
                + " GROUP BY "
                + "pop_table_city"
                + ","
                + "pop_table_country_code"
                + sortQuery(sort);
        // countryCode is the only argument; the sort pairs go into the SQL text through sortQuery,
        // not as bound arguments.
        return getPops(sqLiteDatabase, query, countryCode);
    }

    @NonNull
    public Observable<PopJoin> getPopsByCountryAndCity(
            @NonNull ISQLiteDatabase sqLiteDatabase, String countryCode, String city) {
        // The default sort is by city name.
        return getPopsByCountryAndCity(sqLiteDatabase, countryCode, city,
                Filter.getAscOrderPair("pop_table_city"));
    }

    @NonNull
    public Observable<PopJoin> getPopsByCountryAndCity(@NonNull ISQLiteDatabase sqLiteDatabase,
                                                       String countryCode, String city,
                                                       FilterPair... sort) {
        // Both placeholders are exact matches, so the rows come from one city in one country.
        // Grouping by city and country code then collapses them into at most one row.
        String query =
            "SELECT COUNT(DISTINCT("+ "server_table_name" +")) as serverCount, " +
                  "pop_table" + ".*,"+ "ping_table" + ".* FROM "
                //POP
                + "pop_table"
                //SERVER
                + " LEFT JOIN "+ "server_table" +" ON "
                + "server_table_pop"
                + " = "
                + "pop_table_name"
                //SERVER STATUS
                + " LEFT JOIN "
                + "server_status_table" + " ON "
                + "server_table_name"
                + " = "
                + "server_status_table_server_name"
                //PING
                + " LEFT JOIN "
                + "ping_table" + " ON "
                + "pop_table_name"
                + " = "
                + "ping_table_ping_name"
                // SERVER PROTOCOL
                + " LEFT JOIN "
                + "server_protocol_table" + " ON "
                + "server_protocol_table_server_name"
                + " = "
                + "server_table_name"
                //CONDITIONS
                + " WHERE "
                // Capacity
                + "(SELECT AVG("+ "server_protocol_table_capacity" + ")"
                    + " FROM "+ "server_protocol_table"
                    + " WHERE "+ "server_protocol_table_server_name"
                    + " = "+ "server_table_name"
                    + ")< 100"
                + " AND "
                + "server_status_table_exists"
                + " = 1" //AKA 'true'
                + " AND "
                + "server_status_table_maintenance"
                + " = 0" //AKA 'false'
                //WHERE
                + " AND "
                + "pop_table_country_code"
                + " = ?"
                + " AND "
                + "pop_table_city"
                + " = ?"
                + " GROUP BY "
                + "pop_table_city"
                + ","
                + "pop_table_country_code"
                + sortQuery(sort);
        // The arguments are bound in placeholder order: country code first, then city.
        return getPops(sqLiteDatabase, query, countryCode, city);
    }

    @NonNull
    public Observable<PopJoin> searchPopsByCountry(@NonNull ISQLiteDatabase sqLiteDatabase, String country) {
        // The default sort is by country name.
        return searchPopsByCountry(sqLiteDatabase, country, Filter.getAscOrderPair("pop_table_country"));
    }

    @NonNull
    public Observable<PopJoin> searchPopsByCountry(@NonNull ISQLiteDatabase sqLiteDatabase,
                                                   String country, FilterPair... sort) {
        // Matches the country name, not the country code, with LIKE, and groups by city and
        // country code. A search therefore returns one row per matching city, not per country.
        String query =
            "SELECT COUNT(DISTINCT("+ "server_table_name" +")) as serverCount, " +
                  "pop_table" + ".*,"+ "ping_table" + ".* FROM "
                //POP_TABLE
                + "pop_table"
                //SERVER_TABLE
                + " LEFT JOIN "+ "server_table" +" ON "
                + "server_table_pop"
                + " = "
                + "pop_table_name"
                //SERVER STATUS
                + " LEFT JOIN "
                + "server_status_table" + " ON "
                + "server_table_name"
                + " = "
                + "server_status_table_server_name"
                //PING
                + " LEFT JOIN "
                + "ping_table" + " ON "
                + "pop_table_name"
                + " = "
                + "ping_table_ping_name"
                //SERVER PROTOCOL TABLE
                + " LEFT JOIN "
                + "server_protocol_table" + " ON "
                + "server_protocol_table_server_name"
                + " = "
                + "server_table_name"
                //WHERE
                + " WHERE "
                // Capacity
                + "(SELECT AVG("+ "server_protocol_table_capacity" + ")"
                    + " FROM "+ "server_protocol_table"
                    + " WHERE "+ "server_protocol_table_server_name"
                    + " = "+ "server_table_name"
                    + ")< 100"
                + " AND "
                + "server_status_table_exists"
                + " = 1" //AKA 'true'
                + " AND "
                + "server_status_table_maintenance"
                + " = 0" //AKA 'false'
                //WHERE
                + " AND "
                + "pop_table_country"
                + " LIKE ?"
                //GROUP BY
                + " GROUP BY "
                + "pop_table_city"
                + ","
                + "pop_table_country_code"
                + sortQuery(sort);
        // The trailing % makes this a prefix match: 'Ger' becomes 'Ger%' and matches 'Germany' but
        // not 'Algeria'. SQLite's LIKE ignores ASCII letter case by default, so 'ger' matches too.
        // A null country would become the text 'null%' through string concatenation.
        String countryLikeArgument = country + "%";
        Timber.d(query);
        // The LIKE pattern is the only selection argument.
        return getPops(sqLiteDatabase, query, countryLikeArgument);
    }

    @NonNull
    public Observable<PopJoin> searchPopsByCity(@NonNull ISQLiteDatabase sqLiteDatabase,
                                                String countryCode, String city) {
        // The default sort is by city name.
        return searchPopsByCity(sqLiteDatabase, countryCode, city,
                Filter.getAscOrderPair("pop_table_city"));
    }

    @NonNull
    public Observable<PopJoin> searchPopsByCity(@NonNull ISQLiteDatabase sqLiteDatabase,
                                                String countryCode, String city,
                                                FilterPair... sort) {
        // The country code must match exactly, while the city is matched as a substring, so this
        // searches cities within one country.
        String query =
            "SELECT COUNT(DISTINCT("+ "server_table_name" +")) as serverCount, " +
                  "pop_table" + ".*,"+ "ping_table" + ".* FROM "
                //POP_TABLE
                + "pop_table"
                //SERVER_TABLE
                + " LEFT JOIN "+ "server_table" +" ON "
                + "server_table_pop"
                + " = "
                + "pop_table_name"
                //SERVER STATUS
                + " LEFT JOIN "
                + "server_status_table" + " ON "
                + "server_table_name"
                + " = "
                + "server_status_table_server_name"
                //PING
                + " LEFT JOIN "
                + "ping_table" + " ON "
                + "pop_table_name"
                + " = "
                + "ping_table_ping_name"
                //SERVER PROTOCOL TABLE
                + " LEFT JOIN "
                + "server_protocol_table" + " ON "
                + "server_protocol_table_server_name"
                + " = "
                + "server_table_name"
                //CONDITIONS
                + " WHERE "
                // Capacity
                + "(SELECT AVG("+ "server_protocol_table_capacity" + ")"
                    + " FROM "+ "server_protocol_table"
                    + " WHERE "+ "server_protocol_table_server_name"
                    + " = "+ "server_table_name"
                    + ")< 100"
                + " AND "
                + "server_status_table_exists"
                + " = 1" //AKA 'true'
                + " AND "
                + "server_status_table_maintenance"
                + " = 0" //AKA 'false'
                //WHERE
                + " AND "
                + "pop_table_country_code"
                + " = ?"
                +" AND "
                + "pop_table_city"
                + " LIKE ?"
                //GROUP BY
                + " GROUP BY "
                + "pop_table_city"
                + ","
                + "pop_table_country_code"
                + sortQuery(sort);
        // Wrapping the term in % on both sides matches it anywhere in the city name: 'ran' becomes
        // '%ran%' and matches both 'Frankfurt' and 'Tirana'.
        String cityLikeArgument = "%"+ city +"%";
        Timber.d(query);
        // The binding order follows the placeholders: country code, then the city pattern.
        return getPops(sqLiteDatabase, query, countryCode, cityLikeArgument);
    }

    /**
     * Narrows pops to servers that offer the named protocol. It has no default-sort overload, so
     * the caller's sort pairs are used as given.
     */
    @NonNull
    public Observable<PopJoin> performFilteredPopQuery(
            @NonNull ISQLiteDatabase sqLiteDatabase, @NonNull String protocol,
            FilterPair... sort) {
        // Adds protocol_table to the join so the protocol name can be tested. serverCount then
        // counts only servers with a matching protocol row. The capacity subquery still averages
        // over every protocol of a server, not just the requested one.
        String query =
            "SELECT COUNT(DISTINCT("+ "server_table_name" +")) as serverCount, " +
                  "pop_table" + ".*,"+ "ping_table" + ".* FROM "
                //POP
                + "pop_table"
                //SERVER
                + " LEFT JOIN "+ "server_table" +" ON "
                + "server_table_pop"
                + " = "
                + "pop_table_name"
                //SERVER STATUS
                + " LEFT JOIN "
                + "server_status_table" + " ON "
                + "server_table_name"
                + " = "
                + "server_status_table_server_name"
                //PING
                + " LEFT JOIN "
                + "ping_table" + " ON "
                + "pop_table_name"
                + " = "
                + "ping_table_ping_name"
                //SERVER PROTOCOL TABLE
                + " LEFT JOIN "
                + "server_protocol_table" + " ON "
                + "server_protocol_table_server_name"
                + " = "
                + "server_table_name"
                //PROTOCOL TABLE
                + " LEFT JOIN "
                + "protocol_table"
                + " ON "
                + "protocol_table_id"
                + " = "
                + "server_protocol_table_protocol_id"
                //CONDITIONS
                + " WHERE "
                // Capacity
                + "(SELECT AVG("+ "server_protocol_table_capacity" + ")"
                    + " FROM "+ "server_protocol_table"
                    + " WHERE "+ "server_protocol_table_server_name"
                    + " = "+ "server_table_name"
                    + ")< 100"
                + " AND "
                + "server_status_table_exists"
                + " = 1" //AKA 'is true'
                + " AND "
                + "server_status_table_maintenance"
                + " = 0" //AKA 'is false'
                //Protocol
                + " AND "
                + "protocol_table_name"
                + " = ?"
                //GROUP BY
                + " GROUP BY "
                + "pop_table_city"
                + ","
                + "pop_table_country_code"
                + sortQuery(sort);
        // Calls performQuery directly instead of getPops, so this query is not written to the
        // debug log.
        return performQuery(sqLiteDatabase, query, protocol);
    }

    /**
     * Searches across city and country names while filtering by protocol.
     */
    @NonNull
    public Observable<PopJoin> searchFilteredPopQuery(@NonNull ISQLiteDatabase sqLiteDatabase,
                                                      String searchTerm,
                                                      @NonNull String protocol,
                                                      @NonNull FilterPair... sort) {
        // The parentheses keep the OR inside the search term. Without them, the capacity, status
        // and protocol conditions would bind only to the city branch, and a country match would
        // skip them.
        String query =
            "SELECT COUNT(DISTINCT("+ "server_table_name" +")) as serverCount, " +
                  "pop_table" + ".*,"+ "ping_table" + ".* FROM "
                //POP_TABLE
                + "pop_table"
                //SERVER_TABLE
                + " LEFT JOIN "+ "server_table" +" ON "
                + "server_table_pop"
                + " = "
                + "pop_table_name"
                //SERVER STATUS
                + " LEFT JOIN "
                + "server_status_table" + " ON "
                + "server_table_name"
                + " = "
                + "server_status_table_server_name"
                //PING TABLE
                + " LEFT JOIN "
                + "ping_table" + " ON "
                + "pop_table_name"
                + " = "
                + "ping_table_ping_name"
                //SERVER PROTOCOL TABLE
                + " LEFT JOIN "
                + "server_protocol_table" + " ON "
                + "server_protocol_table_server_name"
                + " = "
                + "server_table_name"
                //PROTOCOL TABLE
                + " LEFT JOIN "
                + "protocol_table"
                + " ON "
                + "protocol_table_id"
                + " = "
                + "server_protocol_table_protocol_id"
                //CONDITIONS
                + " WHERE "
                // Capacity
                + "(SELECT AVG("+ "server_protocol_table_capacity" + ")"
                    + " FROM "+ "server_protocol_table"
                    + " WHERE "+ "server_protocol_table_server_name"
                    + " = "+ "server_table_name"
                    + ")< 100"
                + " AND "
                + "server_status_table_exists"
                + " = 1" //is true
                + " AND "
                + "server_status_table_maintenance"
                + " = 0" //is false
                //Protocol
                + " AND "
                + "protocol_table_name"
                + " = ?"
                +" AND ("
                + "pop_table_city"
                + " LIKE ? OR "
                + "pop_table_country"
                + " LIKE ?"
                + ")"
                //GROUP BY
                + " GROUP BY "
                + "pop_table_city"
                + ","
                + "pop_table_country_code"
                + sortQuery(sort);
        // One pattern serves both LIKE placeholders: 'ger' becomes '%ger%' and matches any city or
        // country name containing those letters in any position.
        String searchArgument = "%" + searchTerm + "%";
        // The argument order must follow the placeholders: protocol name, then the city pattern,
        // then the country pattern. That is why searchArgument appears twice.
        return performQuery(sqLiteDatabase, query, protocol, searchArgument, searchArgument);
    }

    /**
     * Used by the query methods above except the two protocol-filtered ones. It logs the SQL at
     * debug level and runs it with positional arguments, which must line up one-to-one with the
     * '?' marks in the query.
     */
    private Observable<PopJoin> getPops(@NonNull ISQLiteDatabase sqLiteDatabase, String query,
                                        String... selectionArgs) {
        Timber.d(query);
        return performQuery(sqLiteDatabase, query, selectionArgs);
    }

    /**
     * Always throws IllegalStateException. Storing join rows goes through the storeItems override
     * below, which hands the Pop parts to PopDao instead of calling this.
     */
    @Override
    protected void bulkInsert(@NonNull ISQLiteDatabase sqLiteDatabase, @NonNull PopJoin[] values) {
        throw new IllegalStateException("Unsupported operation.");
    }

    @Override
    public void storeItems(@NotNull ISQLiteDatabase database, @NotNull PopJoin... values) {
        // Copies out the Pop of each PopJoin in the same order; nothing else a PopJoin holds is
        // passed on. An empty input yields an empty Pop array, which is still handed to PopDao.
        Pop[] pops = new Pop[values.length];
        for (int i = 0; i < values.length; i++) {
            pops[i] = values[i].getPop();
        }

        // How the pops are written, and any hooks around that, is left entirely to
        // PopDao.storeItems.
        popDao.storeItems(database, pops);
    }

    @Override
    protected long updateItem(@NonNull ISQLiteDatabase sqLiteDatabase, @NonNull PopJoin value) {
        // Updates the row of the wrapped Pop through PopDao and returns its result unchanged.
        return popDao.updateItem(sqLiteDatabase, value.getPop());
    }

    @Override
    protected void postStore(@NonNull ISQLiteDatabase sqLiteDatabase, @NonNull PopJoin[] values) {
        // Logs only how many join rows were stored.
        Timber.d("Stored Pop Joins: %s", values.length);
    }

    @Override
    protected void postUpdate(@NonNull ISQLiteDatabase sqLiteDatabase, @NonNull PopJoin value) {
        // Logs the city of the wrapped Pop, so it reads getPop() and needs it to be non-null.
        Timber.d("Updated Pop: %s", value.getPop().getCity());
    }

}
