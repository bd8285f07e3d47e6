/*
 * Writes the server list into server_table, writes the matching status rows through ServerJoinDao,
 * and reads servers back via ServerCursorDelegate. storeItems replaces the whole list in one
 * transaction. It first flags every status as not existing, then writes the given servers and
 * their statuses. Servers missing from the new list keep exists = 0, which the PopJoinDao queries
 * filter out.
 */
package com.cyvano.vpn.db.sqlite.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.support.annotation.NonNull;

import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.vpn.db.sqlite.delegates.ServerCursorDelegate;
import com.cyvano.vpn.models.Server;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

import timber.log.Timber;

public class ServerDao extends FilterableBaseDao<Server> {

    @Inject
    public ServerDao() {
        // Empty constructor
    }

    @NonNull
    @Override
    protected Observable<Server> buildResult(@NonNull Cursor cursor) {
        return new ServerCursorDelegate(cursor).getObjectList();
    }

    @Override
    public void storeItems(@NotNull ISQLiteDatabase database, @NotNull Server... values) {
        long startTime = System.currentTimeMillis();
        database.beginTransaction();
        try {
            // Must run before the inserts: it clears the flag for every server, and the status
            // writes that follow then store the servers in this list.
            preDisableAllServers(database);
            bulkInsert(database, values);
            new ServerJoinDao(this).bulkInsertServerStatus(database, values);
            database.setTransactionSuccessful();
            // Runs inside the transaction, after it is marked successful but before it ends.
            postStore(database, values);
        } finally {
            // If an exception skipped setTransactionSuccessful, ending the transaction rolls back
            // the whole batch, including the disable step.
            database.endTransaction();
        }
        // Skipped when storing throws, because the exception leaves the method through the finally
        // block.
        Timber.d("Timing: Store Item took %s ms", System.currentTimeMillis() - startTime);
    }

    @Override
    protected void bulkInsert(@NonNull ISQLiteDatabase sqLiteDatabase, @NonNull Server[] values) {
        // REPLACE overwrites any row whose key clashes with the new one. bindString throws on a
        // null name or pop, so both must be set on every server.
        SQLiteStatement preparedStatement = sqLiteDatabase.compileStatement(
                "REPLACE INTO "
                        + "server_table"
                        + "(" + "server_table_name" + ", "
                        + "server_table_pop" + ") "
                        + "VALUES (?, ?);");
        try {
            for (Server server : values) {
                preparedStatement.bindString(1, server.getName());
                preparedStatement.bindString(2, server.getPop());
                preparedStatement.execute();
            }
        } finally {
            preparedStatement.close();
        }
    }

    @Override
    protected long updateItem(@NonNull ISQLiteDatabase sqLiteDatabase, @NonNull Server value) {
        // Single-row form of bulkInsert. It touches only server_table, not the status rows.
        ContentValues serverCV = new ContentValues();
        serverCV.put("server_table_name", value.getName());
        serverCV.put("server_table_pop", value.getPop());
        return sqLiteDatabase.insertWithOnConflict("server_table", null, serverCV,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    protected void postStore(@NonNull ISQLiteDatabase sqLiteDatabase, @NonNull Server[] values) {
        Timber.d("Stored Servers: %s", values.length);
    }

    @Override
    protected void postUpdate(@NonNull ISQLiteDatabase sqLiteDatabase, @NonNull Server value) {
        Timber.d("Updated Server: %s", value.getName());
    }

    // Marks every known server as no longer existing before the fresh list is stored
    private void preDisableAllServers(@NonNull ISQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("UPDATE "
                + "server_status_table"
                + " SET " + "server_status_table_exists" + " = ?", 0);
    }

}
