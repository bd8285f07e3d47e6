package com.cyvano.db.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

import timber.log.Timber;

/**
 * Opens the database described by an IDatabase. It creates all tables on first open and hands
 * version upgrades to the MigrationManager.
 */
public class DatabaseOpenHelper extends SQLiteOpenHelper {

    private final Context context;
    private final IDatabase database;
    private final MigrationManager migrationManager;

    public DatabaseOpenHelper(Context context, IDatabase database,
            MigrationManager migrationManager) {
        // A null cursor factory means the platform's default cursors are used.
        super(context, database.getDatabaseName(), null, database.getDatabaseVersion());
        this.context = context;
        this.database = database;
        this.migrationManager = migrationManager;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Only create database tables
        createDatabaseFromScratch(new SqlDatabaseImpl(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Migrations receive the raw SQLiteDatabase, not the ISQLiteDatabase wrapper.
        if (newVersion > oldVersion) {
            // Run migration
            migrationManager.startMigration(context, db, oldVersion, newVersion);
        }
    }

    /**
     * Iterates over all the tables that are returned from the {@link IDatabase#getTables()} method
     * and forwards the database reference to the initTable method in each table
     *
     * @param database SQLiteDatabase instance
     */
    public void createDatabaseFromScratch(ISQLiteDatabase database) {
        // Tables are created in the order getTables returns them.
        for (DatabaseTable table : this.database.getTables()) {
            // Pass in the database object to init the table
            table.initTable(database);
        }
        Timber.d("Finished creating database: %s", this.database.getDatabaseName());
    }

    /**
     * Iterates over the given tables and forwards the database reference to the dropTable method
     * in each table
     *
     * @param database SQLiteDatabase instance
     */
    public static void dropDatabase(ISQLiteDatabase database, List<DatabaseTable> tables) {
        // The table list is passed in, so a caller can drop a different set than the one this
        // helper creates.
        for (DatabaseTable table : tables) {
            // Pass in the database object to drop the table
            table.dropTable(database);
        }
    }

}
