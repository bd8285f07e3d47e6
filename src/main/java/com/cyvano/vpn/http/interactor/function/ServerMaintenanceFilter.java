package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.db.sqlite.models.ServerJoin;

import rx.functions.Func1;

/**
 * Keeps servers that still exist and are not in maintenance.
 */
public class ServerMaintenanceFilter implements Func1<ServerJoin, Boolean> {

    @Override
    public Boolean call(ServerJoin serverJoin) {
        return serverJoin.getServer().isExists() && !serverJoin.getServer().isMaintenance();
    }
}
