/*
 * Each call reads GeoInfo's latitude and longitude afresh and measures to the pop's coordinates,
 * so a change to GeoInfo affects later calls. The result keeps the PopJoin alongside the distance.
 */
package com.cyvano.vpn.loadbalance;

import android.location.Location;

import com.cyvano.vpn.db.sqlite.models.PopJoin;
import com.cyvano.vpn.http.api.GeoInfo;
import com.cyvano.vpn.models.Pop;

import javax.inject.Inject;

import rx.functions.Func1;

/**
 * Pairs a pop with its distance in metres from the location stored in GeoInfo.
 */
public class PopToDistanceFunction implements Func1<PopJoin, PopJoinDistance> {

    private final GeoInfo geoInfo;

    @Inject
    public PopToDistanceFunction(GeoInfo geoInfo) {
        this.geoInfo = geoInfo;
    }

    @Override
    public PopJoinDistance call(PopJoin popJoin) {
        Pop pop = popJoin.getPop();
        // distanceBetween writes into this array. One slot takes only the distance, while a longer
        // array would also receive bearings.
        float[] distance = new float[1];
        Location.distanceBetween(geoInfo.getGeoLatitude(), geoInfo.getGeoLongitude(),
                pop.getLatitude(), pop.getLongitude(), distance);
        return new PopJoinDistance(popJoin, distance[0]);
    }
}
