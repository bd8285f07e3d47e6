package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.db.sqlite.models.PopJoin;
import com.cyvano.vpn.http.interactor.get.GetPops;
import com.cyvano.vpn.models.Server;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

/**
 * Emits the pop the server belongs to, or nothing when no usable pop has its name.
 */
public class ServerToPopJoinFunction implements Func1<Server, Observable<PopJoin>> {

    private final GetPops getPops;

    @Inject
    public ServerToPopJoinFunction(GetPops getPops) {
        this.getPops = getPops;
    }

    @Override
    public Observable<PopJoin> call(Server server) {
        return getPops.getPopByServerPop(server.getPop());
    }
}
