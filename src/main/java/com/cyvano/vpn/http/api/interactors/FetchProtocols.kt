/*
 * Fetches the list of available VPN protocols and emits them one at a time. getProtocols passes
 * the request built by getProtocolRequestObservable into an authenticated request, which maps
 * failed responses through the protocol error function. The response body is then parsed as a JSON
 * protocol list and flattened into separate Protocol emissions.
 */
package com.cyvano.vpn.http.api.interactors

import com.cyvano.http.api.ApiAuthRequest
import com.cyvano.http.api.GetConfiguration
import com.cyvano.http.api.LoganSquareParseFunction
import com.cyvano.vpn.http.api.VpnApiConfiguration
import com.cyvano.vpn.http.api.error.ProtocolErrorFunction
import com.cyvano.vpn.http.api.model.auth.ResponseError
import com.cyvano.vpn.http.api.model.json.JsonProtocolList
import com.cyvano.vpn.models.Protocol
import okhttp3.Request
import rx.Observable
import javax.inject.Inject

class FetchProtocols @Inject constructor(
        private val getConfiguration: GetConfiguration<VpnApiConfiguration>,
        private val authRequest: ApiAuthRequest<ResponseError>,
        private val protocolErrorFunction: ProtocolErrorFunction
) {

    fun getProtocols(): Observable<Protocol> {
        return authRequest
                .performAuthRequest(getProtocolRequestObservable(), protocolErrorFunction)
                .flatMap(LoganSquareParseFunction<JsonProtocolList>(JsonProtocolList::class.java))
                .flatMap { jsonProtocolList -> Observable.from(jsonProtocolList.getProtocols()) }
    }

    fun getProtocolRequestObservable(): Observable<Request> {
        return getConfiguration
                .execute()
                .map { vpnApiConfiguration ->
                    val apiHost = vpnApiConfiguration.apiHost
                    // apiHost is used as a format template whose placeholder receives the endpoint
                    // path, so a template ending in /%s combined with the endpoint protocols gives
                    // a URL ending in /protocols.
                    val url = String.format(apiHost, vpnApiConfiguration.apiProtocolListEndpoint)
                    Request.Builder()
                            .url(url)
                            .build()
                }
    }
}
