/*
 * Persists the account's email, status, type, subscription end and remember-me flag in the
 * injected SharedPreferences, one key per value. Each getter reads its key with a fixed default,
 * and each store method writes through its own editor with apply, so the in-memory value changes
 * at once while the disk write happens later. clear resets everything except remember-me back to
 * the getters' defaults.
 */
package com.cyvano.vpn.sdk.store

import android.content.SharedPreferences

import com.cyvano.vpn.http.api.AccountInfo

import javax.inject.Inject

private const val STORE_ACCOUNT_EMAIL = "vpn:account:account_email"
private const val STORE_ACCOUNT_STATUS = "vpn:account:account_status"
private const val STORE_ACCOUNT_TYPE = "vpn:account:account_type"
private const val STORE_REMEMBER_ME = "vpn:account:remember_me"
private const val STORE_SUBSCRIPTION_END = "vpn:account:subscription_end"

class AccountInfoStore @Inject constructor(
        private val sharedPreferences: SharedPreferences
): AccountInfo {
    /**
     * The !! holds because the default is non-null and storeAccountEmail only accepts a non-null
     * String, so the key never holds null.
     */
    override val accountEmail: String
        get() = sharedPreferences.getString(STORE_ACCOUNT_EMAIL, "")!!

    override val accountStatus: Int
        get() = sharedPreferences.getInt(STORE_ACCOUNT_STATUS, 0)

    override val accountType: Int
        get() = sharedPreferences.getInt(STORE_ACCOUNT_TYPE, 0)

    override val isRememberMe: Boolean
        get() = sharedPreferences.getBoolean(STORE_REMEMBER_ME, false)

    override val subscriptionEnd: Long
        get() = sharedPreferences.getLong(STORE_SUBSCRIPTION_END, 0L)

    override fun storeAccountEmail(email: String) {
        sharedPreferences
                .edit()
                .putString(STORE_ACCOUNT_EMAIL, email)
                .apply()
    }

    override fun storeAccountStatus(accountStatus: Int) {
        sharedPreferences
                .edit()
                .putInt(STORE_ACCOUNT_STATUS, accountStatus)
                .apply()
    }

    override fun storeAccountType(accountType: Int) {
        sharedPreferences
                .edit()
                .putInt(STORE_ACCOUNT_TYPE, accountType)
                .apply()
    }

    override fun storeRememberMe(rememberMe: Boolean) {
        sharedPreferences
                .edit()
                .putBoolean(STORE_REMEMBER_ME, rememberMe)
                .apply()
    }

    override fun storeSubscriptionEnd(subcriptionEnd: Long) {
        sharedPreferences
                .edit()
                .putLong(STORE_SUBSCRIPTION_END, subcriptionEnd)
                .apply()
    }

    /**
     * Each reset writes the getter's own default, so a cleared account reads the same as one never
     * stored; the four calls are separate edits, not one atomic write.
     */
    override fun clear() {
        // we will clear the data, the remember me flag is kept
        storeAccountEmail("")
        storeAccountStatus(0)
        storeAccountType(0)
        storeSubscriptionEnd(0L)
    }
}
