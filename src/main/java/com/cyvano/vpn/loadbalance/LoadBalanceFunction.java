/*
 * Picks one server at random from the front of an already sorted list, limited to a fraction of
 * the list's length.
 */
package com.cyvano.vpn.loadbalance;

import android.support.annotation.FloatRange;

import com.cyvano.vpn.db.sqlite.models.ServerJoin;

import java.util.List;
import java.util.Random;

import rx.functions.Func1;

public final class LoadBalanceFunction implements Func1<List<ServerJoin>, ServerJoin> {

    private static final float MAX_SERVERS_PERCENT = 0.15f;
    private final float maxServerPercent;

    public LoadBalanceFunction() {
        this(MAX_SERVERS_PERCENT);
    }

    public LoadBalanceFunction(@FloatRange(from = 0, to = 1) float maxServerPercent) {
        this.maxServerPercent = maxServerPercent;
    }

    @Override
    public ServerJoin call(List<ServerJoin> serverJoins) {
        // With 10 servers and 0.15, 10 × 0.15 = 1.5 rounds up to 2, so index 0 or 1 is returned.
        // One server with any positive fraction up to 1 yields index 0. An empty list, or a
        // fraction of 0, gives 0 and throws.
        int maxCount = (int) Math.ceil(serverJoins.size() * maxServerPercent);
        if (maxCount == 0) {
            throw new IllegalArgumentException("Server list is empty");
        }

        return serverJoins.get(new Random().nextInt(maxCount));
    }
}
