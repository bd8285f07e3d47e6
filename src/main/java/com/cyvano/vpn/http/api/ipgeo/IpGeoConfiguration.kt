/*
 * A Configuration that exposes ipGeoUrl as a non-null string.
 */
package com.cyvano.vpn.http.api.ipgeo

import com.cyvano.http.api.Configuration

interface IpGeoConfiguration : Configuration {
    val ipGeoUrl: String
}
