/*
 * Holds an IP address with its coordinates and country code; only the city may be null.
 */
package com.cyvano.vpn.sdk.model

data class VpnGeoData(val ip: String,
                      val latitude: Double,
                      val longitude: Double,
                      val countryCode: String,
                      val city: String?)
