/*
 * Compares two servers by average capacity in ascending order; for example, 20 against 75 gives a
 * negative value, so the 20 comes first.
 */
package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.db.sqlite.models.ServerJoin;

import rx.functions.Func2;

/**
 * Orders servers least loaded first.
 */
public class ServerCapacitySort implements Func2<ServerJoin, ServerJoin, Integer> {

    @Override
    public Integer call(ServerJoin first, ServerJoin second) {
        return Integer.compare(first.getCapacityAverage(), second.getCapacityAverage());
    }
}
