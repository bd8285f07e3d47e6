package com.cyvano.db.sqlite;

import android.content.Context;

import rx.Observable;
import rx.functions.Func0;

/**
 * Emits the open database. It is opened on first use and stays open: cursors are read lazily, so
 * no query closes it.
 */
public class GetDatabase {

    private final DatabaseOpenHelper openHelper;
    private ISQLiteDatabase database;

    public GetDatabase(Context context, IDatabase database, MigrationManager migrationManager) {
        this.openHelper = new DatabaseOpenHelper(context, database, migrationManager);
    }

    public Observable<ISQLiteDatabase> execute() {
        return Observable.defer(new Func0<Observable<ISQLiteDatabase>>() {
            @Override
            public Observable<ISQLiteDatabase> call() {
                return Observable.just(open());
            }
        });
    }

    private synchronized ISQLiteDatabase open() {
        if (database == null) {
            database = new SqlDatabaseImpl(openHelper.getWritableDatabase());
        }
        return database;
    }
}
