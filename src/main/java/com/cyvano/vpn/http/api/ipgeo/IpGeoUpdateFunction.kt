/*
 * Action run on each IpGeoResponse that copies its city, country code, IP, longitude and latitude
 * into GeoInfo, using one store call per field.
 */
package com.cyvano.vpn.http.api.ipgeo

import com.cyvano.vpn.http.api.GeoInfo
import rx.functions.Action1
import javax.inject.Inject

/**
 * Stores data on an IpGeoResponse
 */
class IpGeoUpdateFunction @Inject constructor(
		private val geoInfo: GeoInfo
) : Action1<IpGeoResponse> {

	override fun call(ipGeoResponse: IpGeoResponse) {
		geoInfo.storeGeoCity(ipGeoResponse.location.city)
		geoInfo.storeGeoCountryCode(ipGeoResponse.location.countryCode)
		geoInfo.storeGeoIp(ipGeoResponse.ip)
		geoInfo.storeGeoLongitude(ipGeoResponse.location.longitude)
		geoInfo.storeGeoLatitude(ipGeoResponse.location.latitude)
	}
}
