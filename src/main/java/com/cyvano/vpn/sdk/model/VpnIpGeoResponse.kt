/*
 * Copies an IpGeoResponse into a plain data class, taking the IP from the top level and the city,
 * country code and coordinates from its location. The strings may be null, but the coordinates are
 * plain Doubles.
 */
package com.cyvano.vpn.sdk.model

import com.cyvano.vpn.http.api.ipgeo.IpGeoResponse

data class VpnIpGeoResponse(val ip: String?,
                            val city: String?,
                            val countryCode: String?,
                            val latitude: Double,
                            val longitude: Double) {

    constructor(ipGeoResponse: IpGeoResponse) : this(ipGeoResponse.ip, ipGeoResponse.location.city,
            ipGeoResponse.location.countryCode, ipGeoResponse.location.latitude, ipGeoResponse.location.longitude)
}
