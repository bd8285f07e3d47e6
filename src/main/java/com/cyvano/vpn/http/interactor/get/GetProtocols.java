/*
 * Exposes two protocol lookups as RxJava observables. Each one first gets a database handle from
 * GetDatabase.execute(), then uses flatMap to pass that handle and the caller's arguments to
 * ProtocolDao. The DAO query is only built when the database observable emits, and an error from
 * either stage reaches the subscriber as onError.
 */
package com.cyvano.vpn.http.interactor.get;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.vpn.db.sqlite.dao.ProtocolDao;
import com.cyvano.vpn.models.Protocol;
import com.cyvano.vpn.models.Server;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class GetProtocols {

    private final GetDatabase getDatabase;

    private final ProtocolDao protocolDao;

    @Inject
    GetProtocols(GetDatabase getDatabase, ProtocolDao protocolDao) {
        this.getDatabase = getDatabase;
        this.protocolDao = protocolDao;
    }

    /**
     * The arguments go to ProtocolDao unchanged, and the matching rules live there; each database
     * emission runs its own query.
     */
    public Observable<Protocol> getSpecifiedProtocol(final Server server, final boolean isScrambled, final int port, final String protocol) {
        return getDatabase
                .execute()
                .flatMap(new Func1<ISQLiteDatabase, Observable<Protocol>>() {
                    @Override
                    public Observable<Protocol> call(ISQLiteDatabase sqLiteDatabase) {
                        return protocolDao.getSpecifiedProtocol(sqLiteDatabase, server, isScrambled, port, protocol);
                    }
                });
    }

    /**
     * Emits whatever port lists ProtocolDao returns for the given protocol pair and scramble
     * setting; nothing is cached here.
     */
    public Observable<List<Integer>> getAvailablePorts(final String vpnProtocol, final String connectionProtocol, final boolean isScrambleEnabled) {
        return getDatabase
                .execute()
                .flatMap(new Func1<ISQLiteDatabase, Observable<List<Integer>>>() {
                    @Override
                    public Observable<List<Integer>> call(ISQLiteDatabase sqLiteDatabase) {
                        return protocolDao.getAvailablePorts(sqLiteDatabase, vpnProtocol, connectionProtocol, isScrambleEnabled);
                    }
                });
    }
}
