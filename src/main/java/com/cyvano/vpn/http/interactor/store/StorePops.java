/*
 * Saves a batch of pops through PopDao and emits the same list afterwards. store() gets a database
 * handle first; execute() is public so callers that already have a handle can use it.
 */
package com.cyvano.vpn.http.interactor.store;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.vpn.db.sqlite.dao.PopDao;
import com.cyvano.vpn.models.Pop;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class StorePops {

    private final GetDatabase getDatabase;

    private final PopDao popDao;

    @Inject
    public StorePops(PopDao popDao, GetDatabase getDatabase) {
        this.getDatabase = getDatabase;
        this.popDao = popDao;
    }

    /**
     * Each emitted handle causes one full write of popList.
     */
    public Observable<List<Pop>> store(final List<Pop> popList) {
        return getDatabase
                .execute()
                .flatMap(new Func1<ISQLiteDatabase, Observable<List<Pop>>>() {
                    @Override
                    public Observable<List<Pop>> call(ISQLiteDatabase sqLiteDatabase) {
                        return execute(sqLiteDatabase, popList);
                    }
                });
    }

    /**
     * map runs only on subscription, and what comes out is the caller's own list instance, not a
     * copy.
     */
    public Observable<List<Pop>> execute(final ISQLiteDatabase sqLiteDatabase, final List<Pop> popList) {
        return Observable
                .just(popList)
                .map(new Func1<List<Pop>, List<Pop>>() {
                    @Override
                    public List<Pop> call(List<Pop> pops) {
                        // An empty list reaches the DAO as a zero-length Pop[]; a null list throws
                        // from toArray and surfaces as onError.
                        popDao.storeItems(sqLiteDatabase, pops.toArray(new Pop[0]));
                        return pops;
                    }
                });
    }
}
