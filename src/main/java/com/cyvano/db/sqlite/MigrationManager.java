package com.cyvano.db.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Runs the migration events whose version lies above the old and up to the new database version.
 */

public class MigrationManager {

    /**
     * This list is sorted in place and added to, so it must be mutable.
     */
    private List<IMigrationEvent> migrationList;

    public MigrationManager(List<IMigrationEvent> migrationList) {
        this.migrationList = migrationList;
    }

    /**
     * Starts the migration manager which will execute the list of migration events.
     *
     * @param context    context to be passed into the database migrations
     * @param db         database implementation.
     * @param oldVersion previous database version.
     * @param newVersion new database version.
     */
    public void startMigration(Context context, SQLiteDatabase db, int oldVersion, int newVersion) {

        // Sort the migration list to get migration objects in the right order
        Collections.sort(migrationList, new MigrationComparator());

        for (IMigrationEvent migrationEvent : migrationList) {

            // Runs events above oldVersion, up to and including newVersion. From 3 to 5, the
            // events for 4 and 5 run and 3 does not. Events sharing a version all run.
            if (migrationEvent.getMigrationVersion() > oldVersion
                    && migrationEvent.getMigrationVersion() <= newVersion) {
                migrationEvent.onMigrateAction(context, db);
            }
        }
    }

    /**
     * Adds a migration event to the list of migration events.
     *
     * @param migrationEvent migration event class which will be added to the migration list.
     */
    public void addMigration(IMigrationEvent migrationEvent) {
        migrationList.add(migrationEvent);
    }

}
