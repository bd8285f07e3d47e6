/*
 * Starts an ApiStandIn server on a port the system picks and builds a real VpnSdk that sends its
 * requests there, then hands the SDK's parts to the http tests through getters. The fields must
 * stay in this order: the server has to be up and its port read before VpnSdk.init gets the URLs.
 * Callers end each test with stop.
 */
package com.cyvano.vpn.http

import com.cyvano.vpn.sdk.VpnSdk
import com.cyvano.vpn.sdk.config.SdkConfig
import java.nio.file.Paths
import org.robolectric.RuntimeEnvironment
import standin.ApiStandIn

/**
 * The catalogue, account and geo objects as VpnSdk.init wires them, talking to the API stand-in on
 * a free loopback port.
 */
class TestSdk {
    private val standIn = ApiStandIn.start(0, Paths.get("stubs/data"))
    private val port = standIn.address.port
    private val sdk = VpnSdk.init(RuntimeEnvironment.getApplication(), SdkConfig("tester", "test-key",
            apiHost = "http://127.0.0.1:$port/v3%s", ipGeoUrl = "http://127.0.0.1:$port/ipgeo")) as VpnSdk

    val authInfo get() = sdk.authInfo
    val accountInfo get() = sdk.accountInfo
    val geoInfo get() = sdk.geoInfo
    val authenticator get() = sdk.authenticator
    val getPops get() = sdk.getPops
    val getServers get() = sdk.getServers
    val getProtocols get() = sdk.getProtocols
    val updateAll get() = sdk.updateAll
    val loadBalance get() = sdk.loadBalance
    val fetchIpGeo get() = sdk.fetchIpGeo

    /**
     * Stops the server at once, with no grace period.
     */
    fun stop() = standIn.stop(0)
}
