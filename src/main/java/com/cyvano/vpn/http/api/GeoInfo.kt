/*
 * Contract for geolocation details, with getters paired with store methods, plus a fallback
 * coordinate pair.
 */
package com.cyvano.vpn.http.api

/**
 * Top-level constants that implementations can use as default coordinates when no location is
 * stored.
 */
const val GEO_LATITUDE_FALLBACK = 39.8283
const val GEO_LONGITUDE_FALLBACK = -98.5795

interface GeoInfo {
    val geoIp: String
    val geoCountryCode: String
    val geoCity: String?
    val geoLatitude: Double
    val geoLongitude: Double

    fun storeGeoIp(ip: String)
    fun storeGeoCountryCode(countryCode: String?)
    fun storeGeoCity(city: String?)
    fun storeGeoLatitude(latitude: Double)
    fun storeGeoLongitude(longitude: Double)
}
