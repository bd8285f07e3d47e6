/*
 * Contract for stored account details: each read-only property is paired with a store method, and
 * clear is provided for the whole set.
 */
package com.cyvano.vpn.http.api

interface AccountInfo {
    val accountEmail: String
    val subscriptionEnd: Long
    val accountStatus: Int
    val accountType: Int
    val isRememberMe: Boolean

    fun storeAccountStatus(accountStatus: Int)
    fun storeAccountType(accountType: Int)
    fun storeAccountEmail(email: String)
    fun storeSubscriptionEnd(subcriptionEnd: Long)
    fun storeRememberMe(rememberMe: Boolean)
    fun clear()
}
