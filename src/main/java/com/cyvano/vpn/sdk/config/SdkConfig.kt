/*
 * Bundles an account name and API key with client, host and endpoint settings, exposing them to
 * the HTTP layer through VpnApiConfiguration and IpGeoConfiguration.
 */
package com.cyvano.vpn.sdk.config

import com.cyvano.vpn.http.api.VpnApiConfiguration
import com.cyvano.vpn.http.api.ipgeo.IpGeoConfiguration

/**
 * Only accountName and apiKey are required; authSuffix falls back to accountName, and apiHost
 * keeps a %s placeholder.
 */
data class SdkConfig(
    val accountName: String,
    override val apiKey: String,
    val authSuffix: String = accountName,
    override val client: String = "Android-1.3.16684b1",
    override val apiHost: String = "https://api.vpn-provider.example/v3%s",
    override val ipGeoUrl: String = "https://ipgeo.vpn-provider.example/v2?apikey=YOUR_IPGEO_API_KEY",
    override val apiLoginEndpoint: String = "/login",
    override val apiTokenRefreshEndpoint: String = "/refresh",
    override val apiProtocolListEndpoint: String = "/protocols",
    override val apiServerListEndpoint: String = "/servers"
) : VpnApiConfiguration, IpGeoConfiguration {

    /**
     * Repeats every default literally so a two-argument call works without Kotlin default
     * arguments, such as from Java; any changed default above must be mirrored here.
     */
    constructor(accountName: String, apiKey: String) : this(
        accountName,
        apiKey,
        accountName,
        "Android-1.3.16684b1",
        "https://api.vpn-provider.example/v3%s",
        "https://ipgeo.vpn-provider.example/v2?apikey=YOUR_IPGEO_API_KEY",
        "/login",
        "/refresh",
        "/protocols",
        "/servers"
    )
}
