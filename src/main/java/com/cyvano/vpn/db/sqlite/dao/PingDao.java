/*
 * Stores named ping values in ping_table and reads rows back as Ping objects with
 * PingCursorDelegate. Writes from bulkInsert and updateItem replace a conflicting row, and
 * getPingByName fetches the rows for one name.
 */
package com.cyvano.vpn.db.sqlite.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.support.annotation.NonNull;

import com.cyvano.db.sqlite.BaseDao;
import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.vpn.db.sqlite.delegates.PingCursorDelegate;
import com.cyvano.vpn.models.Ping;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

/**
 * Description: Use this to store pings
 */
public class PingDao extends BaseDao<Ping> {
    @Inject
    public PingDao() {
    }

    @Override
    @NonNull
    protected Observable<Ping> buildResult(@NonNull Cursor cursor) {
        return new PingCursorDelegate(cursor).getObjectList();
    }

    /**
     * The name is bound as a query parameter rather than spliced into the SQL text.
     */
    public Observable<Ping> getPingByName(@NonNull ISQLiteDatabase database, String name) {
        return performQuery(database, "SELECT * FROM ping_table WHERE ping_table_ping_name = ?", name);
    }

    @Override
    protected void bulkInsert(@NonNull ISQLiteDatabase database, @NonNull Ping[] pings) {
        // The statement is compiled once and rebound for each ping. The finally block closes it
        // even if an execute throws.
        SQLiteStatement statement = database.compileStatement("REPLACE INTO ping_table(ping_table_ping_name, ping_table_ping) VALUES (?, ?);");

        try {
            for (Ping ping : pings) {
                statement.bindString(1, ping.getName());
                statement.bindLong(2, ping.getPing());

                statement.execute();
            }
        } finally {
            statement.close();
        }
    }

    /**
     * Acts as an insert-or-replace: with CONFLICT_REPLACE a clashing row is replaced, and the new
     * row id, or -1 on error, is returned.
     */
    @Override
    protected long updateItem(@NonNull ISQLiteDatabase database, @NonNull Ping item) {
        ContentValues values = new ContentValues();
        values.put("ping_table_ping_name", item.getName());
        values.put("ping_table_ping", item.getPing());

        return database.insertWithOnConflict("ping_table", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    protected void postStore(@NonNull ISQLiteDatabase database, @NonNull Ping[] pings) {
        Timber.d("Stored Pings %s", pings.length);
    }

    @Override
    protected void postUpdate(@NonNull ISQLiteDatabase database, @NonNull Ping ping) {
        Timber.d("Updated Ping %s with a ping of %d", ping.getName(), ping.getPing());
    }
}
