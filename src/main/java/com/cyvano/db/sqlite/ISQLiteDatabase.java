package com.cyvano.db.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteStatement;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import java.io.Closeable;

/**
 * Contract for the SQLiteDatabase class. Declares all public methods that will be used from this
 * class.
 */
public interface ISQLiteDatabase extends Closeable {

    /**
     * Begins a pending transaction
     */
    void beginTransaction();

    /**
     * Ends a pending transaction and commits if
     * {@link ISQLiteDatabase#setTransactionSuccessful()}  has been called
     */
    void endTransaction();

    /**
     * @return if there currently is a pending transaction
     */
    boolean inTransaction();

    /**
     * @see {@link ISQLiteDatabase#endTransaction()}
     */
    void setTransactionSuccessful();

    /**
     * Inserts an entity into the database
     *
     * @param table             Table to insert value
     * @param nullColumnHack    column to give null value if there is nothing set to the values
     * @param contentValues     values to insert into database
     * @param algorithm         conflict resolution algorithm
     * @return the row id of the inserted row
     */
    long insertWithOnConflict(String table, String nullColumnHack, ContentValues contentValues,
            int algorithm);

    /**
     * Inside a transaction, this briefly commits and reopens it if another thread is waiting for
     * the database, and returns true when it did. The result matters because a yield commits the
     * work done so far.
     */
    @CheckResult
    boolean yieldIfContendedSafely();

    /**
     * Redeclared without IOException, so callers need no try/catch around close.
     */
    @Override
    void close();

    /**
     * Reads a query from the database of the specified table
     *
     * @param query  query to execute
     * @param params arguments for the query
     * @return cursor with the results of the query
     */
    Cursor rawQuery(String query, String[] params);

    /**
     * Deletes the entities of the {@param table} param
     *
     * @param table table to delete entity
     */
    int delete(String table, String clause, String[] params);

    /**
     * Executes the query onto the database
     *
     * @param query query to execute
     * @param args  to be added to the query
     */
    void execSQL(String query, Object... args);

    /**
     * Compiles an SQL statement into a reusable pre-compiled statement object.
     * <p>
     * The parameter for this method can be a query (starting with SELECT) or an insert
     * statement.
     * </p>
     *
     * @param sql insert statement to be executed
     * @return a pre-compiled statement object
     * @throws SQLException if SQL string cannot be compiled into a statement
     */
    @NonNull
    SQLiteStatement compileStatement(@NonNull String sql) throws SQLException;
}
