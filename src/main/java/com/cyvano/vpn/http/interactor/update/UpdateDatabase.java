/*
 * Facade that puts the four table-update interactors for servers, pops, protocols and capacities
 * behind one object. Each method hands its input to the matching interactor's execute. Each
 * interactor is held through a Dagger Lazy, so it is built the first time its method is called and
 * then reused by this instance. No method orders or combines the others, so callers chain the
 * returned Observables themselves.
 */
package com.cyvano.vpn.http.interactor.update;

import com.cyvano.vpn.db.sqlite.models.Capacity;
import com.cyvano.vpn.http.api.model.json.JsonProtocol;
import com.cyvano.vpn.http.api.model.json.JsonServer;
import com.cyvano.vpn.models.Pop;
import com.cyvano.vpn.models.Protocol;
import com.cyvano.vpn.models.Server;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class UpdateDatabase {
    /**
     * The Lazy wrappers delay building each interactor, and its dependencies, until first use.
     */
    private final Lazy<UpdateServers> updateServersLazy;
    private final Lazy<UpdatePops> updatePopsLazy;
    private final Lazy<UpdateProtocols> updateProtocolsLazy;
    private final Lazy<UpdateCapacity> updateCapacityLazy;

    @Inject
    UpdateDatabase(Lazy<UpdateServers> updateServersLazy, Lazy<UpdatePops> updatePopsLazy, Lazy<UpdateProtocols> updateProtocolsLazy, Lazy<UpdateCapacity> updateCapacityLazy) {
        this.updateServersLazy = updateServersLazy;
        this.updatePopsLazy = updatePopsLazy;
        this.updateProtocolsLazy = updateProtocolsLazy;
        this.updateCapacityLazy = updateCapacityLazy;
    }

    public Observable<List<Server>> updateServers(List<JsonServer> jsonServers) {
        return updateServersLazy.get().execute(jsonServers);
    }
    public Observable<List<Pop>> updatePops(List<JsonServer> jsonServers) {
        return updatePopsLazy.get().execute(jsonServers);
    }
    public Observable<List<Protocol>> updateProtocols(List<JsonProtocol> jsonProtocols) {
        return updateProtocolsLazy.get().execute(jsonProtocols);
    }

    public Observable<List<Capacity>> updateCapacities(List<JsonServer> jsonServers) {
        return updateCapacityLazy.get().execute(jsonServers);
    }
}
