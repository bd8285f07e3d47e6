/*
 * Persists Favorite records (favourite name, item name, protocol id) in favorite_table and reads
 * them back through FavoriteCursorDelegate. bulkInsert, storeItem and updateItem all replace a
 * conflicting row instead of failing. getAll returns every row, and deleteFavorite removes the
 * rows that match one item's name and protocol.
 */
package com.cyvano.vpn.db.sqlite.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.support.annotation.NonNull;

import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.vpn.db.sqlite.delegates.FavoriteCursorDelegate;
import com.cyvano.vpn.models.Favorite;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class FavoriteDao extends FilterableBaseDao<Favorite> {
    @Inject
    public FavoriteDao() {

    }

    public Observable<Favorite> getAll(@NonNull ISQLiteDatabase database) {
        return performQuery(database, "SELECT * FROM favorite_table");
    }

    /**
     * Matches on item name and protocol id only, so rows with any favourite name are deleted. The
     * protocol id is passed as a string because raw query arguments are strings.
     */
    public void deleteFavorite(ISQLiteDatabase database, @NonNull Favorite item){
        Cursor c = database.rawQuery("DELETE  FROM favorite_table WHERE favorite_table_item_name = ? AND favorite_table_protocol_id = ?",
                new String[]{item.getName(), String.valueOf(item.getProtocol())});
        // The cursor is closed in finally, so it is released even if logging throws.
        try {
            Timber.d("%s Favorites Deleted",c.getCount());
        }
        finally {
            c.close();
        }
    }

    @Override
    @NonNull
    protected Observable<Favorite> buildResult(@NonNull Cursor cursor) {
        return new FavoriteCursorDelegate(cursor).getObjectList();
    }

    @Override
    protected void bulkInsert(@NonNull ISQLiteDatabase database, @NonNull Favorite[] items) {
        // One compiled statement serves the whole batch, with the three parameters rebound before
        // each execute. Closing it in finally releases it even when an execute fails.
        SQLiteStatement statement = database.compileStatement("REPLACE INTO favorite_table(favorite_table_favorite_name, favorite_table_item_name, favorite_table_protocol_id) VALUES (?, ?, ?);");

        try {
            for (Favorite item : items) {
                statement.bindString(1, item.getFavoriteName());
                statement.bindString(2,item.getName());
                statement.bindLong(3, item.getProtocol());

                statement.execute();
            }
        } finally {
            statement.close();
        }
    }

    /**
     * Writes the same three columns as updateItem. With CONFLICT_REPLACE a clashing row is
     * replaced, and the result is the new row id, or -1 on error.
     */
    protected long storeItem(@NonNull ISQLiteDatabase database, @NonNull Favorite item) {
        ContentValues values = new ContentValues();
        values.put("favorite_table_favorite_name", item.getFavoriteName());
        values.put("favorite_table_item_name", item.getName());
        values.put("favorite_table_protocol_id", item.getProtocol());

        return database.insertWithOnConflict("favorite_table", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Does the same insert-or-replace as storeItem, so calling it for a favourite that has no row
     * yet adds one instead of failing.
     */
    @Override
    protected long updateItem(@NonNull ISQLiteDatabase database, @NonNull Favorite item) {
        ContentValues values = new ContentValues();
        values.put("favorite_table_item_name", item.getName());
        values.put("favorite_table_favorite_name", item.getFavoriteName());
        values.put("favorite_table_protocol_id", item.getProtocol());

        return database.insertWithOnConflict("favorite_table", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    protected void postStore(@NonNull ISQLiteDatabase database, @NonNull Favorite[] items) {
        Timber.d("Stored Favorites %s", items.length);
    }

    @Override
    protected void postUpdate(@NonNull ISQLiteDatabase database, @NonNull Favorite item) {
        Timber.d("Updated Favorite: %s", item.getName());
    }
}
