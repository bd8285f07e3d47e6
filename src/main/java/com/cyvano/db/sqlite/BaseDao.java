/*
 * Abstract base for data access objects that wraps writes in transactions and turns reads into
 * lazy RxJava streams. Subclasses supply the row writing (bulkInsert, updateItem), the follow-up
 * work (postStore, postUpdate) and the cursor-to-object mapping (buildResult). performQuery hands
 * that mapping to PerformQuery, which runs the query only once a subscriber arrives.
 */
package com.cyvano.db.sqlite;

import android.database.Cursor;
import android.support.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

import timber.log.Timber;

public abstract class BaseDao<T> implements IBaseDao<T> {

    @Override
    @NotNull
    public Observable<T> performQuery(@NotNull ISQLiteDatabase database, @NotNull String query,
            @NotNull String... args) {
        // defer makes the raw query run when a subscriber arrives, once per subscription, not when
        // performQuery is called.
        return Observable.defer(new PerformQuery<>(this, database, query, args));
    }

    @NonNull
    protected abstract Observable<T> buildResult(@NonNull Cursor cursor);

    @Override
    public void storeItems(@NotNull ISQLiteDatabase sqLiteDatabase, @NotNull T... results) {
        long startTime = System.currentTimeMillis();

        sqLiteDatabase.beginTransaction();
        try {
            bulkInsert(sqLiteDatabase, results);
            sqLiteDatabase.setTransactionSuccessful();
            // postStore runs after the transaction is marked successful but before endTransaction,
            // whereas update calls postUpdate before marking success.
            postStore(sqLiteDatabase, results);

        } finally {
            sqLiteDatabase.endTransaction();
        }

        // The elapsed time covers the insert, postStore and the commit in endTransaction; nothing
        // is logged if any step throws.
        Timber.d("Timing: Store Item took %s ms", (System.currentTimeMillis() - startTime));
    }

    protected abstract void bulkInsert(@NonNull ISQLiteDatabase sqLiteDatabase,
            @NonNull T[] results);

    protected abstract void postStore(@NonNull ISQLiteDatabase sqLiteDatabase, @NonNull T[] results);

    @NonNull
    @Override
    public T update(@NonNull ISQLiteDatabase sqLiteDatabase, @NonNull T result) {
        sqLiteDatabase.beginTransaction();
        try {
            updateItem(sqLiteDatabase, result);
            postUpdate(sqLiteDatabase, result);
            sqLiteDatabase.setTransactionSuccessful();

        } finally {
            sqLiteDatabase.endTransaction();
        }

        return result;
    }

    protected abstract long updateItem(@NonNull ISQLiteDatabase sqLiteDatabase, @NonNull T result);

    protected abstract void postUpdate(@NonNull ISQLiteDatabase sqLiteDatabase, @NonNull T result);

    /**
     * Joins the columns after a leading space, so groupBy("a", "b") gives " GROUP BY a, b"; with
     * no columns only " GROUP BY " is returned.
     */
    public static String groupBy(String... columns) {
        StringBuilder clause = new StringBuilder();
        clause.append(" GROUP BY ");
        for (int i = 0; i < columns.length; i++) {
            String group = columns[i];
            clause.append(group);
            if (i < columns.length - 1) {
                clause.append(", ");
            }
        }
        return clause.toString();
    }

}
