/*
 * Serves server queries as RxJava observables of ServerJoin rows. Every method has the same shape:
 * GetDatabase.execute() supplies an ISQLiteDatabase, flatMap passes it with the caller's arguments
 * to the matching ServerJoinDao method, and the DAO's emissions flow on to the subscriber. Most
 * queries come in a plain form and a form that takes FilterPair varargs, which are forwarded
 * untouched. Only the name lookup changes the stream, cutting it to the first match.
 */
package com.cyvano.vpn.http.interactor.get;

import android.support.annotation.NonNull;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.vpn.db.sqlite.dao.ServerJoinDao;
import com.cyvano.vpn.db.sqlite.filter.FilterPair;
import com.cyvano.vpn.db.sqlite.models.ServerJoin;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class GetServers {

    private final GetDatabase getDatabase;

    private final ServerJoinDao serverJoinDao;

    @Inject
    public GetServers(GetDatabase getDatabase, ServerJoinDao serverJoinDao) {
        this.getDatabase = getDatabase;
        this.serverJoinDao = serverJoinDao;
    }


    /**
     * Gets all servers.
     *
     * @return Observable of server
     */
    public Observable<ServerJoin> getAll() {

        // The DAO observable is created inside flatMap, so no query is issued until the database
        // observable emits a handle.
        return getDatabase
                .execute()
                .flatMap(new Func1<ISQLiteDatabase, Observable<ServerJoin>>() {
                    @Override
                    public Observable<ServerJoin> call(ISQLiteDatabase sqLiteDatabase) {
                        return serverJoinDao.getAll(sqLiteDatabase);
                    }
                });
    }

    /**
     * A call with no arguments resolves to the plain getAll(), because Java prefers the
     * non-varargs overload. This overload only receives an empty array when one is passed
     * explicitly. The array is captured by reference, not copied.
     */
    public Observable<ServerJoin> getAll(final FilterPair... filterPairs) {
        return getDatabase
                .execute()
                .flatMap(new Func1<ISQLiteDatabase, Observable<ServerJoin>>() {
                    @Override
                    public Observable<ServerJoin> call(ISQLiteDatabase sqLiteDatabase) {
                        return serverJoinDao.getAll(sqLiteDatabase, filterPairs);
                    }
                });
    }

    /**
     * ServerJoinDao.getPopServers decides whether the pop name is matched exactly or loosely, and
     * what a null name does; this method only defers that call until a database handle arrives.
     */
    public Observable<ServerJoin> getPopServers(final String popName) {
        return getDatabase
                .execute()
                .flatMap(new Func1<ISQLiteDatabase, Observable<ServerJoin>>() {
                    @Override
                    public Observable<ServerJoin> call(ISQLiteDatabase sqLiteDatabase) {
                        return serverJoinDao.getPopServers(sqLiteDatabase, popName);
                    }
                });
    }

    /**
     * Same as the plain pop lookup, with filterPairs forwarded as the last DAO argument; as with
     * getAll, a call with no FilterPair resolves to the plain overload instead.
     */
    public Observable<ServerJoin> getPopServers(final String popName, final FilterPair... filterPairs) {
        return getDatabase
                .execute()
                .flatMap(new Func1<ISQLiteDatabase, Observable<ServerJoin>>() {
                    @Override
                    public Observable<ServerJoin> call(ISQLiteDatabase sqLiteDatabase) {
                        return serverJoinDao.getPopServers(sqLiteDatabase, popName, filterPairs);
                    }
                });
    }

    /**
     * The country code goes to the DAO as given; this method does no case change or trimming.
     */
    public Observable<ServerJoin> getServersWithCountryCode(final String countryCode) {
        return getDatabase
                .execute()
                .flatMap(new Func1<ISQLiteDatabase, Observable<ServerJoin>>() {
                    @Override
                    public Observable<ServerJoin> call(ISQLiteDatabase sqLiteDatabase) {
                        return serverJoinDao.getServersWithCountryCode(sqLiteDatabase, countryCode);
                    }
                });
    }

    /**
     * Filtered form of the country lookup; the filter array is forwarded by reference, not copied.
     */
    public Observable<ServerJoin> getServersWithCountryCode(final String countryCode, final FilterPair... filterPairs) {
        return getDatabase
                .execute()
                .flatMap(new Func1<ISQLiteDatabase, Observable<ServerJoin>>() {
                    @Override
                    public Observable<ServerJoin> call(ISQLiteDatabase sqLiteDatabase) {
                        return serverJoinDao.getServersWithCountryCode(sqLiteDatabase, countryCode, filterPairs);
                    }
                });
    }

    /**
     * The DAO receives both country code and city; this method does not fall back to a
     * country-only query when city is null or empty.
     */
    public Observable<ServerJoin> getServersWithCountryCodeAndCity(final String countryCode, final String city) {
        return getDatabase
                .execute()
                .flatMap(new Func1<ISQLiteDatabase, Observable<ServerJoin>>() {
                    @Override
                    public Observable<ServerJoin> call(ISQLiteDatabase sqLiteDatabase) {
                        return serverJoinDao.getServersWithCountryCodeAndCity(sqLiteDatabase, countryCode, city);
                    }
                });
    }

    /**
     * Combines the country-and-city selection with the caller's filters in one DAO call.
     */
    public Observable<ServerJoin> getServersWithCountryCodeAndCity(final String countryCode, final String city, final FilterPair... filterPairs) {
        return getDatabase
                .execute()
                .flatMap(new Func1<ISQLiteDatabase, Observable<ServerJoin>>() {
                    @Override
                    public Observable<ServerJoin> call(ISQLiteDatabase sqLiteDatabase) {
                        return serverJoinDao.getServersWithCountryCodeAndCity(sqLiteDatabase, countryCode, city, filterPairs);
                    }
                });
    }

    public Observable<ServerJoin> getServersWithName(@NonNull final String name) {
        return getDatabase
                .execute()
                .flatMap(new Func1<ISQLiteDatabase, Observable<ServerJoin>>() {
                    @Override
                    public Observable<ServerJoin> call(ISQLiteDatabase sqLiteDatabase) {
                        return serverJoinDao.getServersWithName(sqLiteDatabase, name);
                    }
                }).limit(1);
    }

    /**
     * The search text goes to the DAO together with country and city; ServerJoinDao defines how it
     * is matched against server fields.
     */
    public Observable<ServerJoin> searchServersWithCountryCodeAndCity(final String countryCode, final String city, final String searchText) {
        return getDatabase
                .execute()
                .flatMap(new Func1<ISQLiteDatabase, Observable<ServerJoin>>() {
                    @Override
                    public Observable<ServerJoin> call(ISQLiteDatabase sqLiteDatabase) {
                        return serverJoinDao.searchServersWithCountryCodeAndCity(sqLiteDatabase, countryCode, city, searchText);
                    }
                });
    }

    /**
     * Filtered form of the search; a call with no FilterPair resolves to the three-argument
     * overload above.
     */
    public Observable<ServerJoin> searchServersWithCountryCodeAndCity(final String countryCode, final String city, final String searchText, final FilterPair... filterPairs) {
        return getDatabase
                .execute()
                .flatMap(new Func1<ISQLiteDatabase, Observable<ServerJoin>>() {
                    @Override
                    public Observable<ServerJoin> call(ISQLiteDatabase sqLiteDatabase) {
                        return serverJoinDao.searchServersWithCountryCodeAndCity(sqLiteDatabase, countryCode, city, searchText, filterPairs);
                    }
                });
    }
}
