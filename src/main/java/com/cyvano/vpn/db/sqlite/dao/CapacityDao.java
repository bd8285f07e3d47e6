/*
 * Stores capacity rows keyed by server name and protocol id in server_protocol_table and reads
 * them back as Capacity objects. The base DAO writes through bulkInsert and updateItem and then
 * calls postStore or postUpdate, which only log. Query results go through buildResult, which maps
 * the cursor with CapacityCursorDelegate. Both write paths replace a conflicting row instead of
 * failing.
 */
package com.cyvano.vpn.db.sqlite.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.support.annotation.NonNull;

import com.cyvano.db.sqlite.BaseDao;
import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.vpn.db.sqlite.delegates.CapacityCursorDelegate;
import com.cyvano.vpn.db.sqlite.models.Capacity;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

/**
 * Description: Use this to store a list of VPN server capacities
 */
public class CapacityDao extends BaseDao<Capacity> {
    @Inject
    public CapacityDao() {
    }

    @Override
    @NonNull
    protected Observable<Capacity> buildResult(@NonNull Cursor cursor) {
        return new CapacityCursorDelegate(cursor).getObjectList();
    }

    /**
     * Returns the rows that match both the protocol id and the server name. The id is turned into
     * a string because the query arguments are passed as strings.
     */
    public Observable<Capacity> getCapacityByProtocolAndServer(@NonNull ISQLiteDatabase database, int protocolId, String server) {
        return performQuery(database, "SELECT * FROM server_protocol_table WHERE server_protocol_table_protocol_id = ? AND server_protocol_table_server_name = ?", Integer.toString(protocolId), server);
    }

    @Override
    protected void bulkInsert(@NonNull ISQLiteDatabase database, @NonNull Capacity[] capacities) {
        // One compiled statement is reused for every item, and all three parameters are rebound
        // before each execute. The finally block closes it even if an execute throws.
        SQLiteStatement statement = database.compileStatement("REPLACE INTO server_protocol_table(server_protocol_table_server_name, server_protocol_table_protocol_id, server_protocol_table_capacity) VALUES (?, ?, ?);");

        try {
            for (Capacity capacity : capacities) {
                statement.bindString(1, capacity.getServer());
                statement.bindLong(2, capacity.getProtocol());
                statement.bindLong(3, capacity.getCapacity());
                statement.execute();
            }
        } finally {
            statement.close();
        }
    }

    /**
     * This is an insert-or-replace rather than a plain update: with CONFLICT_REPLACE a row that
     * breaks a unique constraint is replaced. It returns the new row id, or -1 on error.
     */
    @Override
    protected long updateItem(@NonNull ISQLiteDatabase database, @NonNull Capacity item) {
        ContentValues values = new ContentValues();
        values.put("server_protocol_table_server_name", item.getServer());
        values.put("server_protocol_table_protocol_id", item.getProtocol());
        values.put("server_protocol_table_capacity", item.getCapacity());

        return database.insertWithOnConflict("server_protocol_table", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    protected void postStore(@NonNull ISQLiteDatabase database, @NonNull Capacity[] capacities) {
        Timber.d("Stored Capacity for %d servers", capacities.length);
    }

    @Override
    protected void postUpdate(@NonNull ISQLiteDatabase database, @NonNull Capacity capacity) {
        Timber.d("Updated Capacity of Server %s and Protocol Id %d", capacity.getServer(), capacity.getProtocol());
    }
}
