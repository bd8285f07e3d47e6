/*
 * Declares the public contract of the VPN SDK, covering login and tokens, lookups of pops and
 * servers, geo data, and connecting, disconnecting and watching the connection. Asynchronous
 * operations return Callback or ICallback wrappers, while status queries return plain values
 * directly. Many lookups come in pairs, where one overload also takes a SortPop or SortServer.
 * Some geo and connection-info methods are marked deprecated and point callers to fetchGeoInfo and
 * getConnectionInfo instead.
 */
package com.cyvano.vpn.sdk

import android.app.Activity

import com.cyvano.vpn.sdk.callback.Callback
import com.cyvano.vpn.sdk.callback.ICallback
import com.cyvano.vpn.sdk.model.VpnAccountInfo
import com.cyvano.vpn.sdk.model.VpnAuthInfo
import com.cyvano.vpn.sdk.model.VpnConnectionConfiguration
import com.cyvano.vpn.sdk.model.VpnConnectionInfo
import com.cyvano.vpn.sdk.model.VpnDataUsage
import com.cyvano.vpn.sdk.model.VpnDeviceInfo
import com.cyvano.vpn.sdk.model.VpnGeoData
import com.cyvano.vpn.sdk.model.VpnIpGeoResponse
import com.cyvano.vpn.sdk.model.VpnLoginResponse
import com.cyvano.vpn.sdk.model.VpnNotification
import com.cyvano.vpn.sdk.model.VpnPop
import com.cyvano.vpn.sdk.model.VpnPortOptions
import com.cyvano.vpn.sdk.model.VpnProtocolOptions
import com.cyvano.vpn.sdk.model.VpnServer
import com.cyvano.vpn.sdk.model.VpnState
import com.cyvano.vpn.sdk.sort.SortPop
import com.cyvano.vpn.sdk.sort.SortServer

import java.util.Date

import kotlin.Unit

interface IVpnSdk {
    /**
     * Takes plain username and password strings and returns a Callback of VpnLoginResponse rather
     * than an ICallback, as refreshToken also does.
     */
    fun loginWithUsername(username: String, password: String): Callback<VpnLoginResponse>

    fun logout(): Callback<Unit>

    fun refreshToken(): Callback<VpnLoginResponse>

    /**
     * The port list is requested for a given protocol option together with the scramble flag.
     */
    fun fetchAvailableVpnPortOptions(vpnProtocol: VpnProtocolOptions, scrambleEnabled: Boolean): ICallback<List<VpnPortOptions>>

    /**
     * Needs an Activity and returns nothing; isVpnServicePrepared is the matching status query.
     */
    fun prepareVpnService(activity: Activity)

    fun getAuthInfo(): VpnAuthInfo

    fun getAccountInfo(): VpnAccountInfo

    fun getDeviceInfo(): VpnDeviceInfo

    fun isUserLoggedIn(): Boolean

    fun isAccessTokenValid(): Boolean

    fun isVpnServicePrepared(): Boolean

    fun fetchAllPops(): ICallback<List<VpnPop>>

    /**
     * Overload of fetchAllPops that also takes a SortPop for the order of the list.
     */
    fun fetchAllPops(sortPop: SortPop): ICallback<List<VpnPop>>

    fun fetchPopByName(name: String): ICallback<VpnPop>

    fun fetchAllPopsByCountryCode(countryCode: String): ICallback<List<VpnPop>>

    fun fetchAllPopsByCountryCode(countryCode: String, sortPop: SortPop): ICallback<List<VpnPop>>

    fun fetchPopByCountryCodeAndCity(countryCode: String, city: String): ICallback<VpnPop>

    fun fetchAllServers(): ICallback<List<VpnServer>>

    fun fetchAllServers(sortServer: SortServer): ICallback<List<VpnServer>>

    fun fetchAllServersByPop(pop: VpnPop): ICallback<List<VpnServer>>

    fun fetchAllServersByPop(pop: VpnPop, sortServer: SortServer): ICallback<List<VpnServer>>

    fun fetchServerByName(name: String): ICallback<VpnServer>

    fun fetchGeoInfo(): ICallback<VpnGeoData>

    /**
     * Deprecrated in 1.3. Please use fetchGeoInfo for all ip geo retrieval
     */
    @Deprecated("Deprecrated in 1.3. Please use fetchGeoInfo for all ip geo retrieval")
    fun fetchIpGeoLocation(): ICallback<VpnIpGeoResponse>

    fun updateServerList(): ICallback<Unit>

    /**
     * The connect overloads differ only in the target they take: none, a country code, a pop or a
     * server, and each also takes the notification and configuration.
     */
    fun connect(notification: VpnNotification, configuration: VpnConnectionConfiguration): ICallback<Boolean>

    fun connect(
            countryCode: String,
            notification: VpnNotification,
            configuration: VpnConnectionConfiguration
    ): ICallback<Boolean>

    fun connect(pop: VpnPop, notification: VpnNotification, configuration: VpnConnectionConfiguration): ICallback<Boolean>

    fun connect(
            server: VpnServer,
            notification: VpnNotification,
            configuration: VpnConnectionConfiguration
    ): ICallback<Boolean>

    fun disconnect(): ICallback<Boolean>

    fun getConnectionInfo(): VpnConnectionInfo

    fun isConnected(): Boolean

    fun getConnectedDate(): Date

    /**
     * Returns a Long count of seconds, beside getConnectedDate, which returns a java.util.Date.
     */
    fun getConnectedTimeInSeconds(): Long

    /**
     * Deprecrated in 1.3. Please use fetchGeoInfo for all ip geo retrieval
     */
    @Deprecated("Deprecrated in 1.3. Please use fetchGeoInfo for all ip geo retrieval")
    fun getGeoInfo(): VpnGeoData

    @Deprecated("No longer need to fetch connection info through a " +
            "callback. Use getConnectionInfo()")
    fun fetchConnectionInfo(): ICallback<VpnConnectionInfo>

    fun getConnectionDescription(): String

    /**
     * Reports the state as a raw Int, while listenToConnectState hands out VpnState values.
     */
    fun getConnectionState(): Int

    fun listenToConnectionData(): ICallback<VpnDataUsage>

    fun listenToConnectState(): ICallback<VpnState>
}
