package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.db.sqlite.models.ServerJoin;

import rx.functions.Func1;

/**
 * Keeps servers whose average capacity is below 100, the same limit the pop queries use.
 */
public class ServerCapacityFilter implements Func1<ServerJoin, Boolean> {

    private static final int MAX_CAPACITY = 100;

    @Override
    public Boolean call(ServerJoin serverJoin) {
        return serverJoin.getCapacityAverage() < MAX_CAPACITY;
    }
}
