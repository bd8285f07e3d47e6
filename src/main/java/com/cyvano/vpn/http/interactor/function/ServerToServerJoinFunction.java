package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.db.sqlite.models.ServerJoin;
import com.cyvano.vpn.http.interactor.get.GetServers;
import com.cyvano.vpn.models.Server;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

/**
 * Emits the stored join row (status, ping, capacity) of the server with the same name.
 */
public class ServerToServerJoinFunction implements Func1<Server, Observable<ServerJoin>> {

    private final GetServers getServers;

    @Inject
    public ServerToServerJoinFunction(GetServers getServers) {
        this.getServers = getServers;
    }

    @Override
    public Observable<ServerJoin> call(Server server) {
        return getServers.getServersWithName(server.getName());
    }
}
