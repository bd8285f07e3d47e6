/*
 * Contract for stored authentication state: tokens, access expiry, subscription end, last account
 * update and VPN credentials, each with its own store method plus clear.
 */
package com.cyvano.vpn.http.api

interface AuthInfo {
    /**
     * The access token and the VPN credentials may be null, while the refresh token never may.
     */
    val accessToken: String?
    val refreshToken: String
    val accessExpireEpoch: Long
    val subEndEpoch: Long
    val accountUpdatedAt: Long
    val vpnAuthUsername: String?
    val vpnAuthPassword: String?

    fun storeAccessToken(accessToken: String?)
    fun storeRefreshToken(refreshToken: String)
    fun storeAccessExpireEpoch(timeRemaining: Long)
    fun storeSubEndEpoch(subEndEpoch: Long)
    fun storeAccountUpdatedAt(timestamp: Long)
    fun storeVpnAuthUsername(username: String?)
    fun storeVpnAuthPassword(password: String?)

    fun clear()
}
