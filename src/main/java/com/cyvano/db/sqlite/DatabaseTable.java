package com.cyvano.db.sqlite;

import android.support.annotation.NonNull;

import java.util.Locale;

import timber.log.Timber;

/**
 * Actual contract for the database tables. Must have a getTableName() that will return the name
 * of the database table, and an initTable() method that will define this tables creation fields
 */
public abstract class DatabaseTable {

    /**
     * Defaults to false. Subclasses set it when the table should be deleted on a local update.
     */
    protected boolean deleteOnUpdate;

    /**
     * Returns the name of this database table
     */
    public abstract String getTableName();

    /**
     * Called to create a table. Will be called when the database is created from scratch
     *
     * @param db database to pass in for a table to be created
     */
    public abstract void initTable(ISQLiteDatabase db);

    /**
     * Called to drop a SQL table. Will be called when the database is dropped
     *
     * @param db database to pass in for a table to be dropped
     */
    public abstract void dropTable(ISQLiteDatabase db);

    /**
     * Called to delete the contents of a table.
     *
     * @param db database to pass in for a table to be updated
     */
    public abstract void deleteTable(ISQLiteDatabase db);

    /**
     * @return returns if this table should be deleted on a local update
     */
    public boolean shouldDeleteOnUpdate() {
        return deleteOnUpdate;
    }

    /**
     * Executes a statement to create an SQL table
     *
     * @param db        database that will be used to execute the statement
     * @param tableName name of the table
     * @param params    hold the table fields
     */
    protected static void createTable(ISQLiteDatabase db, String tableName, String params) {
        // IF NOT EXISTS makes a repeat call a no-op. tableName and params are pasted in as raw
        // SQL, so they must already be a valid name and valid column definitions.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + "(" + params + ")");
        Timber.d("Finished creating table: %s", tableName);
    }

    protected static String joinOptions(@NonNull String... items) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < items.length; i++) {
            String item = items[i];
            if (i != 0) {
                // joinOptions("INTEGER", "PRIMARY KEY") gives "INTEGER PRIMARY KEY", and no items
                // gives "".
                builder.append(' ');
            }
            builder.append(item);
        }
        return builder.toString();
    }

    protected static String appendColumn(StringBuilder columnBuilder, String columnName,
            String columnType) {
        // Returns the fragment rather than appending it; the caller appends it. With an empty
        // builder, ("id", "INTEGER") gives "id INTEGER"; after that, ("name", "TEXT") gives ",
        // name TEXT".
        return (columnBuilder.length() == 0 ? "" : ", ") + columnName + " " + columnType;
    }

    protected static void createUniqueIndex(ISQLiteDatabase db, String indexName, String tableName,
            String params) {
        // There is no IF NOT EXISTS, so creating an index that already exists throws an
        // SQLException. Locale.ENGLISH keeps the formatting independent of the device locale.
        db.execSQL(String.format(Locale.ENGLISH, "CREATE UNIQUE INDEX %s ON %s(%s)", indexName,
                tableName, params));
    }

    protected static void createIndex(ISQLiteDatabase db, String indexName, String tableName,
            String params) {
        db.execSQL(
                String.format(Locale.ENGLISH, "CREATE INDEX %s ON %s(%s)", indexName, tableName,
                        params));
    }

    protected static void deleteTable(ISQLiteDatabase db, String tableName) {
        // A null where clause deletes every row, and the return value is the number removed.
        int deletedRows = db.delete(tableName, null, null);
        Timber.d("Deleted %s rows from %s", deletedRows, tableName);
    }

    protected static void dropTable(ISQLiteDatabase db, String tableName) {
        // IF EXISTS means dropping a missing table does not fail.
        db.execSQL("DROP TABLE IF EXISTS " + tableName);
        Timber.d("Dropped database table: %s", tableName);
    }

}
