/*
 * Maps a joined server row to an Observable of its pop, looked up through GetPops by the pop name
 * held on the server. It returns a stream rather than a single value, so it fits a flatMap step
 * rather than map.
 */
package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.db.sqlite.models.PopJoin;
import com.cyvano.vpn.db.sqlite.models.ServerJoin;
import com.cyvano.vpn.http.interactor.get.GetPops;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

/**
 * Emits the pop of the joined server.
 */
public class ServerJoinToPopJoinFunction implements Func1<ServerJoin, Observable<PopJoin>> {

    private final GetPops getPops;

    @Inject
    public ServerJoinToPopJoinFunction(GetPops getPops) {
        this.getPops = getPops;
    }

    @Override
    public Observable<PopJoin> call(ServerJoin serverJoin) {
        return getPops.getPopByServerPop(serverJoin.getServer().getPop());
    }
}
