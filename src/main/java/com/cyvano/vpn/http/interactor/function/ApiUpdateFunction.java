/*
 * Refreshes local data from the API: when called, it fetches protocols and servers, collects each
 * stream into one list, and hands both lists to UpdateAllFunction, whose Boolean result becomes
 * the emitted value. Completion and failure are logged with Timber without altering the stream.
 */
package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.http.api.interactors.FetchProtocols;
import com.cyvano.vpn.http.api.interactors.FetchServers;
import com.cyvano.vpn.http.api.model.json.JsonProtocol;
import com.cyvano.vpn.http.api.model.json.JsonServer;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

import timber.log.Timber;

public class ApiUpdateFunction implements Func1<Object, Observable<Boolean>> {

    private final FetchProtocols fetchProtocols;
    private final FetchServers fetchServers;
    private final UpdateAllFunction updateAllFunction;

    @Inject
    public ApiUpdateFunction(FetchProtocols fetchProtocols,
                             FetchServers fetchServers,
                             UpdateAllFunction updateAllFunction) {

        this.fetchProtocols = fetchProtocols;
        this.fetchServers = fetchServers;
        this.updateAllFunction = updateAllFunction;

    }

    @Override
    public Observable<Boolean> call(Object object) {
        // zip calls updateAllFunction only once both lists exist, and each toList emits a single
        // list, so the update runs at most once per subscription. An error from either fetch ends
        // the stream with no update, and doOnError only logs it, so the error still reaches the
        // subscriber. The argument is ignored.
        return Observable.zip(fetchJsonProtocols(), fetchJsonServers(), updateAllFunction)
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        Timber.d("Completed updating database from API");
                    }
                }).doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Timber.e(throwable, "Error fetching protocols and servers for update");
                    }
                });
    }

    private Observable<List<JsonProtocol>> fetchJsonProtocols() {
        // cast fails the stream with ClassCastException if an item is not a JsonProtocol; an empty
        // response becomes an empty list rather than no emission.
        return fetchProtocols.getProtocols()
                .cast(JsonProtocol.class)
                .toList();

    }

    private Observable<List<JsonServer>> fetchJsonServers() {
        // Same collection as for protocols, with JsonServer as the required item type.
        return fetchServers.getServers()
                .cast(JsonServer.class)
                .toList();

    }

}
