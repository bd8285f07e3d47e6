/*
 * Writes the IP, city, country code, latitude and longitude into GeoInfo. The values come either
 * from a chosen server and its pop, or from a remote IP geo lookup.
 */
package com.cyvano.vpn.core.connection

import com.cyvano.vpn.http.api.GeoInfo
import com.cyvano.vpn.http.api.ipgeo.FetchIpGeo
import com.cyvano.vpn.models.Pop
import com.cyvano.vpn.models.Server
import rx.Observable
import javax.inject.Inject

/**
 * Manages geo ip information
 */
class VpnGeoManager @Inject constructor(private val geoInfo: GeoInfo, private val fetchIpGeo: FetchIpGeo) {

    /**
     * The IP comes from the server, but the city, country code and coordinates come from the pop.
     */
    fun updateGeoInfo(server: Server, pop: Pop) {
        geoInfo.storeGeoIp(server.ipAddress)
        geoInfo.storeGeoCity(pop.city)
        geoInfo.storeGeoCountryCode(pop.countryCode)
        geoInfo.storeGeoLatitude(pop.latitude)
        geoInfo.storeGeoLongitude(pop.longitude)
    }


    /**
     * Nothing is stored until the result is subscribed. Each fetched result writes all five fields
     * and emits true.
     */
    fun updateGeoInfoObservable(): Observable<Boolean> {
        return fetchIpGeo.getIpGeoObservable().map {
            geoInfo.storeGeoIp(it.ip)
            geoInfo.storeGeoCity(it.location.city)
            geoInfo.storeGeoCountryCode(it.location.countryCode)
            geoInfo.storeGeoLatitude(it.location.latitude)
            geoInfo.storeGeoLongitude(it.location.longitude)
            return@map true
        }
    }

}
