/*
 * Stores a single ping sample through PingDao and passes the same Ping object on to the
 * subscriber, so callers can chain further work on the stored value.
 */
package com.cyvano.vpn.http.interactor.store;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.vpn.db.sqlite.dao.PingDao;
import com.cyvano.vpn.models.Ping;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class StorePing {

    private final GetDatabase getDatabase;

    private final PingDao pingDao;

    @Inject
    public StorePing(GetDatabase getDatabase, PingDao pingDao) {
        this.pingDao = pingDao;
        this.getDatabase = getDatabase;
    }

    /**
     * Runs one write for each database handle emitted; the private execute() does the actual
     * store.
     */
    public Observable<Ping> store(final Ping ping) {
        return getDatabase
                .execute()
                .flatMap(new Func1<ISQLiteDatabase, Observable<Ping>>() {
                    @Override
                    public Observable<Ping> call(ISQLiteDatabase sqLiteDatabase) {
                        return execute(sqLiteDatabase, ping);
                    }
                });
    }

    /**
     * The write is deferred behind Observable.just, so it runs only on subscription.
     */
    private Observable<Ping> execute(final ISQLiteDatabase sqLiteDatabase, final Ping ping) {
        return Observable
                .just(ping)
                .doOnNext(new Action1<Ping>() {
                    @Override
                    public void call(Ping item) {
                        // doOnNext leaves the item unchanged; wrapping it in a one-element array
                        // fits the batch storeItems signature of the DAO.
                        pingDao.storeItems(sqLiteDatabase, new Ping[] { item });
                    }
                });
    }
}
