/*
 * Reads the stored ping for one name through PingDao once GetDatabase supplies the database. When
 * the query yields nothing, it substitutes a zero ping for that name.
 */
package com.cyvano.vpn.http.interactor.get;

import android.support.annotation.NonNull;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.vpn.db.sqlite.dao.PingDao;
import com.cyvano.vpn.models.Ping;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class GetPings {

    private final GetDatabase getDatabase;
    private final PingDao pingDao;

    @Inject
    public GetPings(GetDatabase getDatabase, PingDao pingDao) {
        this.getDatabase = getDatabase;
        this.pingDao = pingDao;
    }

    /**
     * The default Ping is built when this method is called, not on subscription, and is emitted
     * only if the whole stream completes empty. Example: with no row for name "x", the result is a
     * Ping named "x" with ping 0.
     */
    public Observable<Ping> getPingByName(final @NonNull String name) {
        return this.getDatabase.execute()
                .flatMap(new Func1<ISQLiteDatabase, Observable<Ping>>() {
                    @Override
                    public Observable<Ping> call(ISQLiteDatabase iSqLiteDatabase) {
                        return pingDao.getPingByName(iSqLiteDatabase, name);
                    }
                }).defaultIfEmpty(Ping.builder()
                        .name(name)
                        .ping(0)
                        .build());
    }
}
