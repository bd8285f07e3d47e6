package com.cyvano.db.sqlite;

import android.support.annotation.NonNull;

import rx.Observable;

/**
 * Contract for a DAO of items of type T: batch store, single update, and query as an Observable.
 */
public interface IBaseDao<T> {

    /**
     * Method to batch store an array of items in a single transaction. **ALWAYS CALL THIS METHOD
     * FROM A BACKGROUND THREAD**
     *
     * @param sqLiteDatabase must be an open database
     * @param results        that will be stored to the database
     */
    void storeItems(@NonNull ISQLiteDatabase sqLiteDatabase, @NonNull T... results);

    /**
     * BaseDao returns the same item it was given, after writing it.
     */
    @NonNull
    T update(@NonNull ISQLiteDatabase sqLiteDatabase, @NonNull T result);

    /**
     * Method to execute the query on the given database and return the query as an Observable
     *
     * @param sqliteDatabase {@link ISQLiteDatabase} which will be the database to query on
     * @param query          raw string query to execute
     * @param params         to be added to the query
     */
    @NonNull
    Observable<T> performQuery(@NonNull ISQLiteDatabase sqliteDatabase, @NonNull String query,
            @NonNull String... params);

}
