/*
 * Stores a batch of servers through ServerDao and emits the list again. store() gets the database
 * handle, and execute() does the write when a handle is already in hand.
 */
package com.cyvano.vpn.http.interactor.store;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.vpn.db.sqlite.dao.ServerDao;
import com.cyvano.vpn.models.Server;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class StoreServers {

    private final ServerDao serverDao;

    private final GetDatabase getDatabase;

    @Inject
    public StoreServers(ServerDao serverDao, GetDatabase getDatabase) {
        this.serverDao = serverDao;
        this.getDatabase = getDatabase;
    }

    /**
     * Each database emission runs execute() once, which writes the full list again.
     */
    public Observable<List<Server>> store(final List<Server> servers) {
        return getDatabase
                .execute()
                .flatMap(new Func1<ISQLiteDatabase, Observable<List<Server>>>() {
                    @Override
                    public Observable<List<Server>> call(ISQLiteDatabase sqLiteDatabase) {
                        return execute(sqLiteDatabase, servers);
                    }
                });
    }

    /**
     * Observable.just defers the doOnNext write until subscription and passes serverList through
     * unchanged.
     */
    public Observable<List<Server>> execute(final ISQLiteDatabase sqLiteDatabase, final List<Server> serverList) {
        return Observable
                .just(serverList)
                .doOnNext(new Action1<List<Server>>() {
                    @Override
                    public void call(List<Server> list) {
                        // This reads the captured serverList, not the emitted list. Both are the
                        // same object because just emitted serverList, so what is written matches
                        // what subscribers receive.
                        serverDao.storeItems(sqLiteDatabase, serverList.toArray(new Server[0]));
                    }
                });
    }
}
