/*
 * Reads the capacity record for one protocol id and server name. It waits for GetDatabase to emit
 * a database, then runs the CapacityDao query on it and re-emits that query's results.
 */
package com.cyvano.vpn.http.interactor.get;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.vpn.db.sqlite.dao.CapacityDao;
import com.cyvano.vpn.db.sqlite.models.Capacity;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class GetCapacity {

    private final CapacityDao capacityDao;
    private final GetDatabase getDatabase;

    @Inject
    public GetCapacity(final GetDatabase getDatabase, CapacityDao capacityDao) {

        this.capacityDao = capacityDao;
        this.getDatabase = getDatabase;
    }

    /**
     * flatMap runs the DAO query once per database emitted, so the number of results depends on
     * both observables. An error from either reaches the subscriber.
     */
    public Observable<Capacity> getCapacityByProtocolAndServer(final int protocolId, final String serverName) {
        return this.getDatabase.execute()
                .flatMap(new Func1<ISQLiteDatabase, Observable<Capacity>>() {
                    @Override
                    public Observable<Capacity> call(ISQLiteDatabase iSqLiteDatabase) {
                        return capacityDao.getCapacityByProtocolAndServer(iSqLiteDatabase, protocolId, serverName);
                    }
                });
    }

}
