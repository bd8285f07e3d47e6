/*
 * Copies parsed protocol JSON into a list typed as Protocol, saves it through StoreProtocols and
 * emits whatever the store returns.
 */
package com.cyvano.vpn.http.interactor.update;

import com.cyvano.vpn.http.api.model.json.JsonProtocol;
import com.cyvano.vpn.http.interactor.store.StoreProtocols;
import com.cyvano.vpn.models.Protocol;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class UpdateProtocols {
    private final StoreProtocols storeProtocols;

    @Inject
    public UpdateProtocols(StoreProtocols storeProtocols) {
        this.storeProtocols = storeProtocols;
    }

    public Observable<List<Protocol>> execute(List<JsonProtocol> jsonProtocols) {
        return Observable.just(jsonProtocols).map(new Func1<List<JsonProtocol>, List<Protocol>>() {
            @Override
            public List<Protocol> call(List<JsonProtocol> jsonProtocols) {
                List<Protocol> protocols = new LinkedList<>();
                // addAll compiles because JsonProtocol is assignable to Protocol, so the JSON
                // objects themselves are stored rather than converted copies. An empty input gives
                // an empty list.
                protocols.addAll(jsonProtocols);
                return protocols;
            }
        }).flatMap(new Func1<List<Protocol>, Observable<List<Protocol>>>() {
            @Override
            public Observable<List<Protocol>> call(List<Protocol> protocols) {
                // Because of flatMap, the store call happens only once the just and map chain runs
                // on subscription.
                return storeProtocols.store(protocols);
            }
        });
    }
}
