/*
 * Persists login tokens, expiry and update timestamps, subscription end and VPN credentials in the
 * injected SharedPreferences, one key per value. Getters read with fixed defaults: zero for the
 * longs, null for the access token and credentials, and empty for the refresh token. Each store
 * call applies its own single-key edit. clear wipes the session values but leaves the VPN username
 * and password in place.
 */
package com.cyvano.vpn.sdk.store

import android.content.SharedPreferences

import com.cyvano.vpn.http.api.AuthInfo

import javax.inject.Inject

private const val STORE_ACCESS_EXPIRE_EPOCH = "vpn:auth:access_expire_epoch"
private const val STORE_ACCESS_TOKEN = "vpn:auth:access_token"
private const val STORE_ACCOUNT_UPDATED_AT = "vpn:auth:account_updated_at"
private const val STORE_REFRESH_TOKEN = "vpn:auth:refresh_token"
private const val STORE_SUB_END_EPOCH = "vpn:auth:end_epoch"
private const val STORE_VPN_USERNAME = "vpn:auth:username"
private const val STORE_VPN_PASSWORD = "vpn:auth:password"

class AuthInfoStore @Inject constructor(
        private val sharedPreferences: SharedPreferences
) : AuthInfo {
    override val accessExpireEpoch: Long
        get() = sharedPreferences.getLong(STORE_ACCESS_EXPIRE_EPOCH, 0)

    override val accessToken: String?
        get() = sharedPreferences.getString(STORE_ACCESS_TOKEN, null)

    override val accountUpdatedAt: Long
        get() = sharedPreferences.getLong(STORE_ACCOUNT_UPDATED_AT, 0)

    /**
     * Never null: the default is empty and storeRefreshToken accepts only non-null strings.
     */
    override val refreshToken: String
        get() = sharedPreferences.getString(STORE_REFRESH_TOKEN, "")!!

    override val subEndEpoch: Long
        get() = sharedPreferences.getLong(STORE_SUB_END_EPOCH, 0)

    override val vpnAuthPassword: String?
        get() = sharedPreferences.getString(STORE_VPN_PASSWORD, null)

    override val vpnAuthUsername: String?
        get() = sharedPreferences.getString(STORE_VPN_USERNAME, null)

    /**
     * Stores the given value under the expiry key as passed, with no conversion.
     */
    override fun storeAccessExpireEpoch(timeRemaining: Long) {
        sharedPreferences.edit().putLong(STORE_ACCESS_EXPIRE_EPOCH, timeRemaining).apply()
    }

    /**
     * Passing null to putString removes the key, so accessToken then returns its null default.
     */
    override fun storeAccessToken(accessToken: String?) {
        sharedPreferences.edit().putString(STORE_ACCESS_TOKEN, accessToken).apply()
    }

    override fun storeAccountUpdatedAt(timestamp: Long) {
        sharedPreferences.edit().putLong(STORE_ACCOUNT_UPDATED_AT, timestamp).apply()
    }

    override fun storeRefreshToken(refreshToken: String) {
        sharedPreferences.edit().putString(STORE_REFRESH_TOKEN, refreshToken).apply()
    }

    override fun storeSubEndEpoch(subEndEpoch: Long) {
        sharedPreferences.edit().putLong(STORE_SUB_END_EPOCH, subEndEpoch).apply()
    }

    override fun storeVpnAuthUsername(username: String?) {
        sharedPreferences.edit().putString(STORE_VPN_USERNAME, username).apply()
    }

    override fun storeVpnAuthPassword(password: String?) {
        sharedPreferences.edit().putString(STORE_VPN_PASSWORD, password).apply()
    }

    /**
     * Resets five of the seven keys; vpnAuthUsername and vpnAuthPassword survive, so the stored
     * VPN credentials remain readable after clear.
     */
    override fun clear() {
        storeAccessExpireEpoch(0)
        storeAccessToken(null)
        storeAccountUpdatedAt(0)
        storeRefreshToken("")
        storeSubEndEpoch(0)
    }
}
