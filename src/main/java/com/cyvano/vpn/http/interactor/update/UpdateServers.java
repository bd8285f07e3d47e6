/*
 * Stores a full list of servers parsed from JSON through StoreServers, and updates a single server
 * through ServerDao. execute starts from Observable.just, so the copy and the store call wait
 * until subscription. updateStoreServer waits for the database emitted by GetDatabase.
 */
package com.cyvano.vpn.http.interactor.update;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.vpn.db.sqlite.dao.ServerDao;
import com.cyvano.vpn.http.api.model.json.JsonServer;
import com.cyvano.vpn.http.interactor.store.StoreServers;
import com.cyvano.vpn.models.Server;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class UpdateServers {
    private final GetDatabase getDatabase;
    private final StoreServers storeServers;
    private final ServerDao serverDao;

    @Inject
    UpdateServers(GetDatabase getDatabase, StoreServers storeServers, ServerDao serverDao) {
        this.getDatabase = getDatabase;
        this.storeServers = storeServers;
        this.serverDao = serverDao;
    }

    public Observable<List<Server>> execute(List<JsonServer> jsonServers) {
        return Observable.just(jsonServers).map(new Func1<List<JsonServer>, List<Server>>() {
            @Override
            public List<Server> call(List<JsonServer> jsonServers) {
                List<Server> servers = new LinkedList<>();
                // JsonServer is assignable to Server, so the JSON objects go into the list
                // unchanged. The new LinkedList only changes the element type that StoreServers
                // sees.
                servers.addAll(jsonServers);
                return servers;
            }
        }).flatMap(new Func1<List<Server>, Observable<List<Server>>>() {
            @Override
            public Observable<List<Server>> call(List<Server> servers) {
                return storeServers.store(servers);
            }
        });
    }

    public Observable<Server> updateStoreServer(final Server server) {
        return getDatabase.execute().map(new Func1<ISQLiteDatabase, Server>() {
            @Override
            public Server call(ISQLiteDatabase db) {
                // Emits the Server returned by the DAO, not necessarily the object passed in.
                return serverDao.update(db, server);
            }
        });
    }
}
