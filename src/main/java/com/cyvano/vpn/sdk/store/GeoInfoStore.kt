/*
 * Keeps the last known latitude, longitude, country code, city and IP in SharedPreferences, each
 * with a fallback default when unset. SharedPreferences has no double getter, so coordinates are
 * stored as Float and widened back to Double on read.
 */
package com.cyvano.vpn.sdk.store

import android.content.SharedPreferences

import com.cyvano.vpn.http.api.GEO_LATITUDE_FALLBACK
import com.cyvano.vpn.http.api.GEO_LONGITUDE_FALLBACK
import com.cyvano.vpn.http.api.GeoInfo

import java.util.Locale

import javax.inject.Inject

private const val STORE_LATITUDE = "vpn:geo:latitude"
private const val STORE_LONGITUDE = "vpn:geo:longitude"
private const val STORE_COUNTRY_CODE = "vpn:geo:country_code"
private const val STORE_CITY = "vpn:geo:city"
private const val STORE_IP = "vpn:geo:ip"

class GeoInfoStore @Inject constructor(
        private val sharedPreferences: SharedPreferences
) : GeoInfo {

    /**
     * Float keeps about seven significant digits, so a stored latitude can read back slightly
     * different from the Double passed in.
     */
    override val geoLatitude: Double
        get() = sharedPreferences.getFloat(STORE_LATITUDE, GEO_LATITUDE_FALLBACK.toFloat()).toDouble()

    override fun storeGeoLatitude(latitude: Double) {
        sharedPreferences.edit().putFloat(STORE_LATITUDE, latitude.toFloat()).apply()
    }

    override val geoLongitude: Double
        get() = sharedPreferences.getFloat(STORE_LONGITUDE, GEO_LONGITUDE_FALLBACK.toFloat()).toDouble()

    override fun storeGeoLongitude(longitude: Double) {
        sharedPreferences.edit().putFloat(STORE_LONGITUDE, longitude.toFloat()).apply()
    }

    /**
     * The default is Locale.US.country, which is "US"; storing null removes the key, so the getter
     * falls back to it and !! holds.
     */
    override val geoCountryCode: String
        get() = sharedPreferences.getString(STORE_COUNTRY_CODE, Locale.US.country)!!

    override fun storeGeoCountryCode(countryCode: String?) {
        sharedPreferences.edit().putString(STORE_COUNTRY_CODE, countryCode).apply()
    }

    override val geoCity: String?
        get() = sharedPreferences.getString(STORE_CITY, null)

    override fun storeGeoCity(city: String?) {
        sharedPreferences.edit().putString(STORE_CITY, city).apply()
    }

    override val geoIp: String
        get() = sharedPreferences.getString(STORE_IP, "0.0.0.0")!!

    override fun storeGeoIp(ip: String) {
        sharedPreferences.edit().putString(STORE_IP, ip).apply()
    }
}
