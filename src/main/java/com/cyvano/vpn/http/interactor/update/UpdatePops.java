/*
 * Turns server JSON into Pop records and stores them through StorePops. Separately, updatePop
 * writes a single Pop through PopDao on the database emitted by GetDatabase. execute builds the
 * whole list eagerly and returns whatever Observable StorePops produces.
 */
package com.cyvano.vpn.http.interactor.update;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.vpn.db.sqlite.dao.PopDao;
import com.cyvano.vpn.http.api.model.json.JsonServer;
import com.cyvano.vpn.http.interactor.store.StorePops;
import com.cyvano.vpn.models.Pop;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class UpdatePops {
    private final StorePops storePops;
    private final PopDao popDao;
    private final GetDatabase getDatabase;

    @Inject
    public UpdatePops(StorePops storePops, GetDatabase getDatabase, PopDao popDao) {
        this.storePops = storePops;
        this.popDao = popDao;
        this.getDatabase = getDatabase;
    }

    public Observable<List<Pop>> execute(List<JsonServer> jsonServers) {
        return storePops.store(generatePops(jsonServers));
    }

    private List<Pop> generatePops(List<JsonServer> jsonServers) {
        List<Pop> pops = new LinkedList<>();
        // One Pop is added for each server, so servers that share a pop name produce repeated
        // entries. An empty input yields an empty list.
        for (JsonServer jsonServer : jsonServers) {

            String countryCode = jsonServer.getCountry();
            String countryDisplay = getCountryDisplay(countryCode);

            pops.add(Pop.builder()
                    .name(jsonServer.getPop())
                    .city(jsonServer.getCity())
                    .country(countryDisplay)
                    .countryCode(countryCode)
                    .latitude(jsonServer.getLatitude())
                    .longitude(jsonServer.getLongitude())
                    .build());
        }

        return pops;
    }

    public Observable<Pop> updatePop(final Pop pop) {
        return getDatabase.execute().map(new Func1<ISQLiteDatabase, Pop>() {
            @Override
            public Pop call(ISQLiteDatabase db) {
                // The DAO's return value is ignored, and the same Pop that was passed in is
                // emitted after the update.
                popDao.update(db, pop);
                return pop;
            }
        });
    }

    private String getCountryDisplay(String countryCode) {
        // A Locale with an empty language and the given region code returns that country's name in
        // the default locale. That name is stored alongside the raw code.
        return new Locale("", countryCode).getDisplayCountry();
    }
}
