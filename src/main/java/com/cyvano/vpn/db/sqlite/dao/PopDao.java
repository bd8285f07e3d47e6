/*
 * Stores Pop records (name, city, country, country code, latitude, longitude) in pop_table and
 * reads them back through PopCursorDelegate. Both bulkInsert and updateItem replace a conflicting
 * row instead of failing, and postStore and postUpdate only log.
 */
package com.cyvano.vpn.db.sqlite.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.support.annotation.NonNull;

import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.vpn.db.sqlite.delegates.PopCursorDelegate;
import com.cyvano.vpn.models.Pop;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

/**
 * Description: This is used to store a list of Pops
 */
public class PopDao extends FilterableBaseDao<Pop> {
    @Inject
    public PopDao() {
    }

    @Override
    @NonNull
    protected Observable<Pop> buildResult(@NonNull Cursor cursor) {
        return new PopCursorDelegate(cursor).getObjectList();
    }

    @Override
    protected void bulkInsert(@NonNull ISQLiteDatabase database, @NonNull Pop[] pops) {
        // Compiled once for the whole batch. Each pop rebinds all six parameters, with latitude
        // and longitude as doubles, before executing, and finally closes the statement even if an
        // execute throws.
        SQLiteStatement statement = database.compileStatement("REPLACE INTO " +
                "pop_table(pop_table_name, pop_table_city, pop_table_country, pop_table_country_code, pop_table_lat, pop_table_lng) " +
                "VALUES (?, ?, ?, ?, ?, ?);");

        try {
            for (Pop pop : pops) {
                statement.bindString(1, pop.getName());
                statement.bindString(2, pop.getCity());
                statement.bindString(3, pop.getCountry());
                statement.bindString(4, pop.getCountryCode());
                statement.bindDouble(5, pop.getLatitude());
                statement.bindDouble(6, pop.getLongitude());

                statement.execute();
            }
        } finally {
            statement.close();
        }
    }

    /**
     * Writes the same six columns as bulkInsert but through ContentValues. CONFLICT_REPLACE
     * replaces a clashing row, and the new row id, or -1 on error, is returned.
     */
    @Override
    protected long updateItem(@NonNull ISQLiteDatabase database, @NonNull Pop pop) {
        ContentValues contentValues = new ContentValues();

        contentValues.put("pop_table_name", pop.getName());
        contentValues.put("pop_table_city", pop.getCity());
        contentValues.put("pop_table_country", pop.getCountry());
        contentValues.put("pop_table_country_code", pop.getCountryCode());
        contentValues.put("pop_table_lat", pop.getLatitude());
        contentValues.put("pop_table_lng", pop.getLongitude());

        return database.insertWithOnConflict("pop_table", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    protected void postStore(@NonNull ISQLiteDatabase database, @NonNull Pop[] pops) {
        Timber.d("Stored Pops: %s", pops.length);
    }

    /**
     * Logs the city of the updated pop, not its name.
     */
    @Override
    protected void postUpdate(@NonNull ISQLiteDatabase database, @NonNull Pop pop) {
        Timber.d("Updated Pop: %s", pop.getCity());
    }
}
