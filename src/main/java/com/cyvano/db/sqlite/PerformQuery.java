/*
 * Query factory deferred by BaseDao.performQuery: each call runs the raw query, hands the cursor
 * to the dao's buildResult stream, and runs CloseAction on that cursor when the stream completes
 * or errors.
 */
package com.cyvano.db.sqlite;

import android.database.Cursor;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;

import timber.log.Timber;

class PerformQuery<T> implements Func0<Observable<T>> {

    private final String[] args;
    private final ISQLiteDatabase sqLiteDatabase;
    private final String query;
    private final BaseDao<T> dao;

    PerformQuery(BaseDao<T> dao, ISQLiteDatabase sqLiteDatabase, String query, String[] args) {
        this.dao = dao;
        this.sqLiteDatabase = sqLiteDatabase;
        this.query = query;
        this.args = args;
    }

    @Override
    public Observable<T> call() {

        Timber.d(query);
        // rawQuery executes here, inside call, so a cursor is opened for each subscription.
        return Observable.just(sqLiteDatabase.rawQuery(query, args))
                .flatMap(new Func1<Cursor, Observable<T>>() {
                    @Override
                    public Observable<T> call(Cursor cursor) {
                        return dao.buildResult(cursor).doOnTerminate(new CloseAction(cursor));
                    }
                });
    }
}
