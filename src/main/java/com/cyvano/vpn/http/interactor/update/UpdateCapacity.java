/*
 * Flattens server JSON into one Capacity row for each server and protocol pair, hands the whole
 * list to StoreCapacity and returns StoreCapacity's Observable.
 */
package com.cyvano.vpn.http.interactor.update;

import com.cyvano.vpn.db.sqlite.models.Capacity;
import com.cyvano.vpn.http.api.model.json.JsonProtocol;
import com.cyvano.vpn.http.api.model.json.JsonServer;
import com.cyvano.vpn.http.interactor.store.StoreCapacity;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class UpdateCapacity {
    private final StoreCapacity storeCapacity;

    @Inject
    public UpdateCapacity(StoreCapacity storeCapacity) {
        this.storeCapacity = storeCapacity;
    }

    public Observable<List<Capacity>> execute(List<JsonServer> servers) {
        // Example: server A with protocols p1 and p2, plus server B with p1, yields three rows:
        // (A,p1), (A,p2) and (B,p1). A server with no protocols adds no rows, and an empty server
        // list passes an empty list to the store.
        List<Capacity> capacityList = new LinkedList<>();
        for (JsonServer server : servers) {
            String name = server.getName();
            for (JsonProtocol protocol : server.getProtocols()) {
                capacityList.add(Capacity.builder()
                        .server(name)
                        .protocol(protocol.getId())
                        .capacity(protocol.getCapacity())
                        .build());
            }
        }

        // The list is built eagerly inside execute, before anything subscribes to the returned
        // Observable.
        return storeCapacity.store(capacityList);
    }
}
