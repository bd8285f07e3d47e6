/*
 * Exposes read queries over pop rows as RxJava observables. Each method takes the database from
 * GetDatabase, then inside flatMap hands it with the caller's arguments to the matching PopJoinDao
 * query and re-emits that query's PopJoin items. Most queries come in pairs, one with and one
 * without FilterPair varargs, and the varargs form forwards the array to the DAO unchanged. Only
 * the country count and the two country searches do work of their own after the DAO call: counting
 * in memory, and dropping repeated country codes.
 */
package com.cyvano.vpn.http.interactor.get;

import android.support.annotation.NonNull;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.vpn.db.sqlite.dao.PopJoinDao;
import com.cyvano.vpn.db.sqlite.filter.FilterPair;
import com.cyvano.vpn.db.sqlite.models.PopJoin;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class GetPops {

    /**
     * Every query waits for this observable to emit a database before the DAO is called.
     */
    private final GetDatabase getDatabase;
    private final PopJoinDao popJoinDao;

    @Inject
    public GetPops(GetDatabase getDatabase,
                   PopJoinDao popJoinDao) {
        this.getDatabase = getDatabase;
        this.popJoinDao = popJoinDao;
    }

    /**
     * A call with no arguments binds here rather than to the varargs overload, because Java
     * prefers the fixed-arity method.
     */
    public Observable<PopJoin> getAllPops() {
        return this.getDatabase.execute()
                .flatMap(new Func1<ISQLiteDatabase, Observable<PopJoin>>() {
                    @Override
                    public Observable<PopJoin> call(ISQLiteDatabase iSqLiteDatabase) {
                        return popJoinDao.getAllPops(iSqLiteDatabase);
                    }
                });
    }

    /**
     * An explicit empty array reaches the DAO as zero filters, while a bare call with no filters
     * resolves to the overload above.
     */
    public Observable<PopJoin> getAllPops(final FilterPair... filterPair) {
        return this.getDatabase.execute()
                .flatMap(new Func1<ISQLiteDatabase, Observable<PopJoin>>() {
                    @Override
                    public Observable<PopJoin> call(ISQLiteDatabase iSqLiteDatabase) {
                        return popJoinDao.getAllPops(iSqLiteDatabase, filterPair);
                    }
                });
    }

    /**
     * The server's pop value is passed to the DAO as a pop name; how many rows come back is
     * decided by the DAO.
     */
    public Observable<PopJoin> getPopByServerPop(final @NonNull String serverPop) {
        return this.getDatabase.execute()
                .flatMap(new Func1<ISQLiteDatabase, Observable<PopJoin>>() {
                    @Override
                    public Observable<PopJoin> call(ISQLiteDatabase iSqLiteDatabase) {
                        return popJoinDao.getPopByName(iSqLiteDatabase, serverPop);
                    }
                });
    }

    /**
     * Counts the pops whose country code matches the given one, ignoring case.
     */
    public Observable<Integer> countPopsForCountry(final @NonNull String countryCode) {
        return this.getDatabase.execute()
                .flatMap(new Func1<ISQLiteDatabase, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call(ISQLiteDatabase iSqLiteDatabase) {
                        // Matching and counting happen in memory over all pop rows, not in the
                        // query. count emits 0 when nothing matches.
                        return popJoinDao.getAllPops(iSqLiteDatabase)
                                .filter(new Func1<PopJoin, Boolean>() {
                                    @Override
                                    public Boolean call(PopJoin popJoin) {
                                        // Example: rows with codes DE, de and FR and a countryCode
                                        // of De give a count of 2.
                                        return popJoin.getPop().getCountryCode().equalsIgnoreCase(countryCode);
                                    }
                                })
                                .count();
                    }
                });
    }

    /**
     * Which row represents each country is decided by the DAO; the overload below adds filters.
     */
    public Observable<PopJoin> getDistinctCountries() {
        return this.getDatabase.execute()
                .flatMap(new Func1<ISQLiteDatabase, Observable<PopJoin>>() {
                    @Override
                    public Observable<PopJoin> call(ISQLiteDatabase iSqLiteDatabase) {
                        return popJoinDao.getDistinctCountries(iSqLiteDatabase);
                    }
                });
    }

    public Observable<PopJoin> getDistinctCountries(final FilterPair... filterPair) {
        return this.getDatabase.execute()
                .flatMap(new Func1<ISQLiteDatabase, Observable<PopJoin>>() {
                    @Override
                    public Observable<PopJoin> call(ISQLiteDatabase iSqLiteDatabase) {
                        return popJoinDao.getDistinctCountries(iSqLiteDatabase, filterPair);
                    }
                });
    }

    /**
     * The country code scopes the city list and is forwarded unchanged.
     */
    public Observable<PopJoin> getDistinctCities(final String countryCode) {
        return this.getDatabase.execute()
                .flatMap(new Func1<ISQLiteDatabase, Observable<PopJoin>>() {
                    @Override
                    public Observable<PopJoin> call(ISQLiteDatabase iSqLiteDatabase) {
                        return popJoinDao.getDistinctCities(iSqLiteDatabase, countryCode);
                    }
                });
    }

    /**
     * The country code goes before the filters, which are passed as the given array.
     */
    public Observable<PopJoin> getDistinctCities(final String countryCode, final FilterPair... filterPair) {
        return this.getDatabase.execute()
                .flatMap(new Func1<ISQLiteDatabase, Observable<PopJoin>>() {
                    @Override
                    public Observable<PopJoin> call(ISQLiteDatabase iSqLiteDatabase) {
                        return popJoinDao.getDistinctCities(iSqLiteDatabase, countryCode, filterPair);
                    }
                });
    }

    /**
     * Returns the DAO's rows for one country code with no extra filtering here.
     */
    public Observable<PopJoin> getPopsByCountry(final String countryCode) {
        return this.getDatabase.execute()
                .flatMap(new Func1<ISQLiteDatabase, Observable<PopJoin>>() {
                    @Override
                    public Observable<PopJoin> call(ISQLiteDatabase iSqLiteDatabase) {
                        return popJoinDao.getPopsByCountry(iSqLiteDatabase, countryCode);
                    }
                });
    }

    /**
     * Same lookup as above with the filter array added.
     */
    public Observable<PopJoin> getPopsByCountry(final String countryCode, final FilterPair... filterPair) {
        return this.getDatabase.execute()
                .flatMap(new Func1<ISQLiteDatabase, Observable<PopJoin>>() {
                    @Override
                    public Observable<PopJoin> call(ISQLiteDatabase iSqLiteDatabase) {
                        return popJoinDao.getPopsByCountry(iSqLiteDatabase, countryCode, filterPair);
                    }
                });
    }

    /**
     * Country code and city name are forwarded as separate arguments; matching is done entirely by
     * the DAO.
     */
    public Observable<PopJoin> getPopsByCountryAndCity(final String countryCode, final String cityName) {
        return this.getDatabase.execute()
                .flatMap(new Func1<ISQLiteDatabase, Observable<PopJoin>>() {
                    @Override
                    public Observable<PopJoin> call(ISQLiteDatabase iSqLiteDatabase) {
                        return popJoinDao.getPopsByCountryAndCity(iSqLiteDatabase, countryCode, cityName);
                    }
                });
    }

    /**
     * Same lookup as above, with the filters passed after the city name.
     */
    public Observable<PopJoin> getPopsByCountryAndCity(final String countryCode, final String cityName, final FilterPair... filterPair) {
        return this.getDatabase.execute()
                .flatMap(new Func1<ISQLiteDatabase, Observable<PopJoin>>() {
                    @Override
                    public Observable<PopJoin> call(ISQLiteDatabase iSqLiteDatabase) {
                        return popJoinDao.getPopsByCountryAndCity(iSqLiteDatabase, countryCode, cityName, filterPair);
                    }
                });
    }

    /**
     * distinct keeps the first row per country code and drops later rows with a code already seen,
     * so the DAO's row order decides which pop stands for each country. Example: DE/Berlin,
     * DE/Munich, FR/Paris give DE/Berlin and FR/Paris. Codes compare with String equality, so DE
     * and de count as two countries.
     */
    public Observable<PopJoin> searchPopsByCountry(final String searchQuery) {
        return this.getDatabase.execute()
                .flatMap(new Func1<ISQLiteDatabase, Observable<PopJoin>>() {
                    @Override
                    public Observable<PopJoin> call(ISQLiteDatabase iSqLiteDatabase) {
                        return popJoinDao.searchPopsByCountry(iSqLiteDatabase, searchQuery);
                    }
                }).distinct(new Func1<PopJoin, String>() {
                    @Override
                    public String call(PopJoin popJoin) {
                        return popJoin.getPop().getCountryCode();
                    }
                });
    }

    /**
     * Same deduplication as above, applied after the DAO has filtered; the set of seen codes lasts
     * for one subscription.
     */
    public Observable<PopJoin> searchPopsByCountry(final String searchQuery, final FilterPair... filterPair) {
        return this.getDatabase.execute()
                .flatMap(new Func1<ISQLiteDatabase, Observable<PopJoin>>() {
                    @Override
                    public Observable<PopJoin> call(ISQLiteDatabase iSqLiteDatabase) {
                        return popJoinDao.searchPopsByCountry(iSqLiteDatabase, searchQuery, filterPair);
                    }
                }).distinct(new Func1<PopJoin, String>() {
                    @Override
                    public String call(PopJoin popJoin) {
                        return popJoin.getPop().getCountryCode();
                    }
                });
    }

    /**
     * Unlike the country search, results are not deduplicated here, so repeated rows pass through
     * as the DAO emits them.
     */
    public Observable<PopJoin> searchPopsByCity(final String countryCode, final String searchQuery) {
        return this.getDatabase.execute()
                .flatMap(new Func1<ISQLiteDatabase, Observable<PopJoin>>() {
                    @Override
                    public Observable<PopJoin> call(ISQLiteDatabase iSqLiteDatabase) {
                        return popJoinDao.searchPopsByCity(iSqLiteDatabase, countryCode, searchQuery);
                    }
                });
    }

    /**
     * Same as above with filters; still no deduplication.
     */
    public Observable<PopJoin> searchPopsByCity(final String countryCode, final String searchQuery, final FilterPair... filterPair) {
        return this.getDatabase.execute()
                .flatMap(new Func1<ISQLiteDatabase, Observable<PopJoin>>() {
                    @Override
                    public Observable<PopJoin> call(ISQLiteDatabase iSqLiteDatabase) {
                        return popJoinDao.searchPopsByCity(iSqLiteDatabase, countryCode, searchQuery, filterPair);
                    }
                });
    }

    /**
     * Protocol and filters both go straight to the DAO; this class neither checks nor combines
     * them.
     */
    public @NonNull Observable<PopJoin> performFilteredPopQuery(final String protocol, final FilterPair... filterPair) {
        return this.getDatabase.execute()
                .flatMap(new Func1<ISQLiteDatabase, Observable<PopJoin>>() {
                    @Override
                    public Observable<PopJoin> call(ISQLiteDatabase iSqLiteDatabase) {
                        return popJoinDao.performFilteredPopQuery(iSqLiteDatabase, protocol, filterPair);
                    }
                });
    }

    /**
     * The search string goes in front of protocol and filters, and results pass through without
     * deduplication.
     */
    public @NonNull Observable<PopJoin> searchFilteredPopQuery(final String searchQuery, final String protocol, final FilterPair... filterPair) {
        return this.getDatabase.execute()
                .flatMap(new Func1<ISQLiteDatabase, Observable<PopJoin>>() {
                    @Override
                    public Observable<PopJoin> call(ISQLiteDatabase iSqLiteDatabase) {
                        return popJoinDao.searchFilteredPopQuery(iSqLiteDatabase, searchQuery, protocol, filterPair);
                    }
                });
    }

}
