/*
 * Stores a list of protocols through ProtocolDao and emits the list unchanged. The write happens
 * either after store() gets a database handle, or directly through execute() with a handle the
 * caller supplies.
 */
package com.cyvano.vpn.http.interactor.store;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.vpn.db.sqlite.dao.ProtocolDao;
import com.cyvano.vpn.models.Protocol;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class StoreProtocols {

    private final GetDatabase getDatabase;

    private final ProtocolDao protocolDao;

    @Inject
    public StoreProtocols(ProtocolDao protocolDao, GetDatabase getDatabase) {
        this.getDatabase = getDatabase;
        this.protocolDao = protocolDao;
    }

    /**
     * The write repeats for every handle the database observable emits.
     */
    public Observable<List<Protocol>> store(final List<Protocol> protocolList) {
        return getDatabase
                .execute()
                .flatMap(new Func1<ISQLiteDatabase, Observable<List<Protocol>>>() {
                    @Override
                    public Observable<List<Protocol>> call(ISQLiteDatabase sqLiteDatabase) {
                        return execute(sqLiteDatabase, protocolList);
                    }
                });
    }

    /**
     * doOnNext, unlike the map used in StorePops, runs the write as a side effect and forwards the
     * original emission, so there is no return value to manage.
     */
    public Observable<List<Protocol>> execute(final ISQLiteDatabase sqLiteDatabase, final List<Protocol> protocolList) {
        return Observable
                .just(protocolList)
                .doOnNext(new Action1<List<Protocol>>() {
                    @Override
                    public void call(List<Protocol> protocols) {
                        // A null list would throw from toArray inside doOnNext and reach the
                        // subscriber as onError.
                        protocolDao.storeItems(sqLiteDatabase, protocols.toArray(new Protocol[0]));
                    }
                });
    }
}
