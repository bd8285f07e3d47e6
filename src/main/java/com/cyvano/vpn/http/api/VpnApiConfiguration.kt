/*
 * Extends the shared HTTP Configuration with the VPN API host, key and client name, and the paths
 * of the login, token-refresh, server-list and protocol-list endpoints.
 */
package com.cyvano.vpn.http.api

import com.cyvano.http.api.Configuration

interface VpnApiConfiguration : Configuration {
    val apiHost: String
    val apiKey: String
    val client: String
    val apiLoginEndpoint: String
    val apiTokenRefreshEndpoint: String
    val apiServerListEndpoint: String
    val apiProtocolListEndpoint: String
}
