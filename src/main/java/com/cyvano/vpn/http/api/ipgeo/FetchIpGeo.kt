/*
 * Fetches an IP address and its location from the configured geo URL and stores the result. The
 * request observable reads the URL from the configuration, and the request runs without
 * authentication, using IpGeoErrorFunc for failed responses. The body is parsed into an
 * IpGeoResponse, and IpGeoUpdateFunction saves its fields before the response is emitted.
 */
package com.cyvano.vpn.http.api.ipgeo

import com.cyvano.http.api.ApiRequest
import com.cyvano.http.api.GetConfiguration
import com.cyvano.http.api.LoganSquareParseFunction
import com.cyvano.vpn.http.api.model.auth.ResponseError
import okhttp3.Request
import rx.Observable
import javax.inject.Inject

class FetchIpGeo @Inject constructor(
        private val getConfiguration: GetConfiguration<IpGeoConfiguration>,
        private val apiRequest: ApiRequest<ResponseError>,
        private val ipGeoUpdateFunction: IpGeoUpdateFunction
) {

    fun getIpGeoObservable(): Observable<IpGeoResponse> {
        return apiRequest.performRequest(getIpGeoRequestObservable(), IpGeoErrorFunc())
                .flatMap(LoganSquareParseFunction(IpGeoResponse::class.java))
                .doOnNext(ipGeoUpdateFunction)
    }

    private fun getIpGeoRequestObservable(): Observable<Request> {
        return getConfiguration
                .execute()
                .flatMap { ipGeoConfiguration ->
                    Observable.just(
                            Request.Builder()
                                    .url(ipGeoConfiguration.ipGeoUrl)
                                    .build()
                    )
                }
    }
}
