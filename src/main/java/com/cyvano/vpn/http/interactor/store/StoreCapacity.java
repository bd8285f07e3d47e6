/*
 * Writes capacity records to SQLite through CapacityDao and then emits the stored list again.
 * store() waits for GetDatabase to supply a handle and then delegates to execute(). Callers that
 * already hold a handle can call execute() directly.
 */
package com.cyvano.vpn.http.interactor.store;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.vpn.db.sqlite.dao.CapacityDao;
import com.cyvano.vpn.db.sqlite.models.Capacity;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class StoreCapacity {

    private final GetDatabase getDatabase;

    private final CapacityDao capacityDao;

    @Inject
    public StoreCapacity(GetDatabase getDatabase, CapacityDao capacityDao) {
        this.getDatabase = getDatabase;
        this.capacityDao = capacityDao;
    }

    /**
     * Each handle the database observable emits triggers one execute() call, and so one write of
     * the whole list.
     */
    public Observable<List<Capacity>> store(final List<Capacity> capacityList) {
        return getDatabase
                .execute()
                .flatMap(new Func1<ISQLiteDatabase, Observable<List<Capacity>>>() {
                    @Override
                    public Observable<List<Capacity>> call(ISQLiteDatabase sqLiteDatabase) {
                        return execute(sqLiteDatabase, capacityList);
                    }
                });
    }

    /**
     * Nothing is written until subscription, because the map function after Observable.just runs
     * only then.
     */
    public Observable<List<Capacity>> execute(final ISQLiteDatabase sqLiteDatabase, final List<Capacity> capacityList) {
        return Observable
                .just(capacityList)
                .map(new Func1<List<Capacity>, List<Capacity>>() {
                    @Override
                    public List<Capacity> call(List<Capacity> capacities) {
                        // An empty list reaches the DAO as a zero-length array. A null list throws
                        // from toArray, and map turns that into onError.
                        capacityDao.storeItems(sqLiteDatabase, capacities.toArray(new Capacity[0]));
                        return capacities;
                    }
                });
    }
}
