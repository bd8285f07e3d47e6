/*
 * Adapter that forwards each ISQLiteDatabase call unchanged to a wrapped Android SQLiteDatabase,
 * so DAO and table code depend only on the interface; DatabaseOpenHelper wraps the database it
 * receives in onCreate this way.
 */
package com.cyvano.db.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.support.annotation.NonNull;

public class SqlDatabaseImpl implements ISQLiteDatabase {

    private final SQLiteDatabase sqLiteDatabase;

    public SqlDatabaseImpl(SQLiteDatabase sqLiteDatabase) {
        this.sqLiteDatabase = sqLiteDatabase;
    }

    @Override
    public void beginTransaction() {
        sqLiteDatabase.beginTransaction();
    }

    @Override
    public void endTransaction() {
        // Android commits only if setTransactionSuccessful was called since beginTransaction;
        // otherwise the changes roll back.
        sqLiteDatabase.endTransaction();
    }

    @Override
    public boolean inTransaction() {
        return sqLiteDatabase.inTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        sqLiteDatabase.setTransactionSuccessful();
    }

    @Override
    public long insertWithOnConflict(String table, String nullColumnHack, ContentValues initialValues,
            int conflictAlgorithm) {
        // Android returns the new row id, or -1 on error.
        return sqLiteDatabase.insertWithOnConflict(table, nullColumnHack, initialValues,
                conflictAlgorithm);
    }

    @Override
    public boolean yieldIfContendedSafely() {
        // May briefly end and restart the current transaction so other threads can use the
        // database; true means it yielded.
        return sqLiteDatabase.yieldIfContendedSafely();
    }

    @Override
    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return sqLiteDatabase.rawQuery(sql, selectionArgs);
    }

    @Override
    public int delete(String table, String whereClause, String[] whereArgs) {
        // A null whereClause deletes every row, as DatabaseTable.deleteTable relies on, and the
        // return value is the deleted row count.
        return sqLiteDatabase.delete(table, whereClause, whereArgs);
    }

    @Override
    public void execSQL(String sql, Object... bindArgs) {
        sqLiteDatabase.execSQL(sql, bindArgs);
    }

    @Override
    public void close() {
        sqLiteDatabase.close();
    }

    @NonNull
    @Override
    public SQLiteStatement compileStatement(@NonNull String sql) throws SQLException {
        return sqLiteDatabase.compileStatement(sql);
    }
}
