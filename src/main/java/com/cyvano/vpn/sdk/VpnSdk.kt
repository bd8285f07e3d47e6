package com.cyvano.vpn.sdk

import android.app.Activity
import android.app.Application
import android.content.Context

import com.cyvano.vpn.core.VpnRouter
import com.cyvano.vpn.core.data.NullDataUsageRecord
import com.cyvano.vpn.http.api.AccountInfo
import com.cyvano.vpn.http.api.AuthInfo
import com.cyvano.vpn.http.api.DeviceInfo
import com.cyvano.vpn.http.api.GeoInfo
import com.cyvano.vpn.http.api.ipgeo.FetchIpGeo
import com.cyvano.vpn.http.api.login.Authenticator
import com.cyvano.vpn.http.api.login.isTokenValid
import com.cyvano.vpn.http.interactor.get.GetPops
import com.cyvano.vpn.http.interactor.get.GetProtocols
import com.cyvano.vpn.http.interactor.get.GetServers
import com.cyvano.vpn.http.interactor.update.UpdateAll
import com.cyvano.vpn.loadbalance.LoadBalance
import com.cyvano.vpn.sdk.callback.Callback
import com.cyvano.vpn.sdk.callback.ICallback
import com.cyvano.vpn.sdk.config.SdkConfig
import com.cyvano.vpn.sdk.di.DaggerVpnSdkComponent
import com.cyvano.vpn.sdk.di.VpnSdkComponent
import com.cyvano.vpn.sdk.di.VpnSdkModule
import com.cyvano.vpn.sdk.helper.getVpnConnectionConfiguration
import com.cyvano.vpn.sdk.mapper.PopJoinToVpnPop
import com.cyvano.vpn.sdk.mapper.ServerJoinToVpnServer
import com.cyvano.vpn.sdk.model.VpnAccountInfo
import com.cyvano.vpn.sdk.model.VpnAuthInfo
import com.cyvano.vpn.sdk.model.VpnConnectionConfiguration
import com.cyvano.vpn.sdk.model.VpnConnectionInfo
import com.cyvano.vpn.sdk.model.VpnConnectionProtocolOptions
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
import com.cyvano.vpn.sdk.sort.SortOrder
import com.cyvano.vpn.sdk.sort.SortPop
import com.cyvano.vpn.sdk.sort.SortPopOption
import com.cyvano.vpn.sdk.sort.SortServer
import com.cyvano.vpn.sdk.sort.SortServerOption

import java.util.Date

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import rx.Observable
import rx.functions.Func2
import rx.schedulers.Schedulers

/**
 * Initialize the VPNSDK through the IVpnSdkInitializer.
 * Make the first call through the initializer to set context and sdk config.
 *
 * @param context - android context object
 * @param sdkConfig - the sdk configuration object
 */
class VpnSdk private constructor(private val context: Context, private val sdkConfig: SdkConfig) : IVpnSdk {

    /**
     * Holds the graph built by the last init call. Each init replaces it and injects a fresh
     * VpnSdk, so earlier instances keep their own injected objects.
     */
    companion object : IVpnSdkInitializer {
        private lateinit var COMPONENT: VpnSdkComponent

        @JvmStatic
        override fun init(context: Application, sdkConfig: SdkConfig): IVpnSdk {
            val vpnSdk = VpnSdk(context, sdkConfig)
            val sdkModule = VpnSdkModule()
            sdkModule.attachApplication(context)
            sdkModule.attachConfig(sdkConfig)
            COMPONENT = DaggerVpnSdkComponent.builder().vpnSdkModule(sdkModule).build()
            // Injection must run before the instance is returned. Every @Inject field below is
            // lateinit and throws if read before this line.
            COMPONENT.inject(vpnSdk)

            return vpnSdk
        }
    }

    /**
     * Set only by COMPONENT.inject in init. The private constructor keeps any instance from
     * skipping that step.
     */
    @Inject
    lateinit var authenticator: Authenticator
    @Inject
    lateinit var updateAll: UpdateAll
    @Inject
    lateinit var fetchIpGeo: FetchIpGeo
    @Inject
    lateinit var getServers: GetServers
    @Inject
    lateinit var getPops: GetPops
    @Inject
    lateinit var loadBalance: LoadBalance
    @Inject
    lateinit var vpnRouter: VpnRouter
    @Inject
    lateinit var authInfo: AuthInfo
    @Inject
    lateinit var accountInfo: AccountInfo
    @Inject
    lateinit var deviceInfo: DeviceInfo
    @Inject
    lateinit var geoInfo: GeoInfo
    @Inject
    lateinit var getProtocols: GetProtocols

    /**
     * Login a user and update the server list.
     */
    override fun loginWithUsername(username: String, password: String): Callback<VpnLoginResponse> {

        // zipWith subscribes to authentication and updateAll together, so the server update runs
        // alongside the login, not after it. The login response is emitted only once both have
        // emitted. An error from either one fails the login.
        return Callback(authenticator.authenticateUser(username, password)
                .map { VpnLoginResponse(it) }
                .zipWith(updateAll.updateAll(), {
                    // The updateAll result is dropped; it only gates when the login response is
                    // emitted.
                    loginResponse: VpnLoginResponse, _ -> loginResponse
                })
                .subscribeOn(Schedulers.io()))
    }

    /**
     * Check if access token is valid
     */
    override fun isAccessTokenValid(): Boolean {
        return isTokenValid(authInfo.accessExpireEpoch)
    }

    /**
     * Check if user is logged in
     */
    override fun isUserLoggedIn(): Boolean {
        // A stored token is not enough. It must also have an unexpired accessExpireEpoch.
        return authInfo.accessToken != null && isAccessTokenValid()
    }

    /**
     * Refresh the access token using the refresh token
     */
    override fun refreshToken(): Callback<VpnLoginResponse> {

        // The refresh token is read now, when the Callback is built, not when it is subscribed.
        return Callback(authenticator.refreshAccessToken(authInfo.refreshToken)
                .map { VpnLoginResponse(it) }
                .subscribeOn(Schedulers.io()))
    }

    /**
     * Logout a user.
     * This will clear authInfo and accountInfo.
     */
    override fun logout(): Callback<Unit> {
        // Clearing happens immediately on this call, whether or not the returned Callback is ever
        // subscribed.
        authInfo.clear()
        accountInfo.clear()
        // Completes without emitting an item.
        return Callback(Observable.empty())
    }

    /**
     * Call to update server list.
     */
    override fun updateServerList(): ICallback<Unit> {
        return Callback(updateAll.updateAll()
                .map { Unit }
                .subscribeOn(Schedulers.io()))
    }

    /**
     * Call to fetch geo info.
     * When disconnected, the current ip geo is fetched; otherwise the stored geo info is returned.
     */
    override fun fetchGeoInfo(): ICallback<VpnGeoData> {
        // Only a true (disconnected) value leads to a live lookup. If the router emits only false
        // and completes, nothing passes the filter and defaultIfEmpty supplies the stored geo
        // values.
        return Callback(vpnRouter.isDisconnectedObservable
                .filter{ it }
                .switchMap { fetchIpGeo.getIpGeoObservable() }
                .map { VpnGeoData(it.ip!!, it.location.latitude, it.location.longitude, it.location.countryCode, it.location.city) }
                .defaultIfEmpty(with(geoInfo) { VpnGeoData(geoIp, geoLatitude, geoLongitude, geoCountryCode, geoCity) })
                .subscribeOn(Schedulers.io()))
    }

    /**
     * Call to fetch your IP address
     */
    override fun fetchIpGeoLocation(): ICallback<VpnIpGeoResponse> {
        return Callback(fetchIpGeo.getIpGeoObservable()
                .map { VpnIpGeoResponse(it) }
                .subscribeOn(Schedulers.io()))
    }

    /**
     * Call to fetch all servers.
     * @param sortServer - SortServer object indicating which field and order to sort by.
     */
    override fun fetchAllServers(sortServer: SortServer): ICallback<List<VpnServer>> {
        return Callback(getServers.getAll(sortServer)
                .map(ServerJoinToVpnServer())
                .toList()
                .subscribeOn(Schedulers.io()))
    }

    /**
     * Use default sort
     */
    override fun fetchAllServers(): ICallback<List<VpnServer>> {
        return fetchAllServers(SortServer(SortServerOption.NAME, SortOrder.ASC))
    }

    /**
     * Call to fetch all servers by requested pop.
     * @param pop - VpnPop
     * @param sortServer - SortServer object indicating which field and order to sort by.
     */
    override fun fetchAllServersByPop(pop: VpnPop, sortServer: SortServer): ICallback<List<VpnServer>> {
        return Callback(getServers.getPopServers(pop.name, sortServer)
                .map(ServerJoinToVpnServer())
                .toList()
                .subscribeOn(Schedulers.io()))
    }

    /**
     * Use default sort
     */
    override fun fetchAllServersByPop(pop: VpnPop): ICallback<List<VpnServer>> {
        return fetchAllServersByPop(pop, SortServer(SortServerOption.NAME, SortOrder.ASC))
    }

    /**
     * Call to fetch server by name.
     * This call returns a single server.
     */
    override fun fetchServerByName(name: String): ICallback<VpnServer> {
        // first() emits only the first match. If no server has this name, it fails with
        // NoSuchElementException instead of completing empty.
        return Callback(getServers.getServersWithName(name)
                .map(ServerJoinToVpnServer())
                .first()
                .subscribeOn(Schedulers.io()))
    }

    /**
     * Call to fetch all pops.
     * @param sortPop - SortPop object indicating which field and order to sort by.
     */
    override fun fetchAllPops(sortPop: SortPop): ICallback<List<VpnPop>> {
        return Callback(getPops.getAllPops(sortPop)
                .map(PopJoinToVpnPop())
                .toList()
                .subscribeOn(Schedulers.io()))
    }

    /**
     * Use default sort
     */
    override fun fetchAllPops(): ICallback<List<VpnPop>> {
        return fetchAllPops(SortPop(SortPopOption.COUNTRY, SortOrder.ASC))
    }

    /**
     * Call to fetch all pops by country code.
     * @param countryCode - 2digit alpha country code
     * @param sortPop - SortPop object indicating which field and order to sort by.
     */
    override fun fetchAllPopsByCountryCode(countryCode: String, sortPop: SortPop): ICallback<List<VpnPop>> {
        return Callback(getPops.getPopsByCountry(countryCode, sortPop)
                .map(PopJoinToVpnPop())
                .toList()
                .subscribeOn(Schedulers.io()))
    }

    /**
     * Use default sort
     */
    override fun fetchAllPopsByCountryCode(countryCode: String): ICallback<List<VpnPop>> {
        return fetchAllPopsByCountryCode(countryCode, SortPop(SortPopOption.COUNTRY, SortOrder.ASC))
    }

    /**
     * Call to fetch server pop by name.
     * This call returns a single VpnPop
     * @param name - name of server as a string
     */
    override fun fetchPopByName(name: String): ICallback<VpnPop> {
        // The same rule as fetchServerByName applies: no matching pop means an error, not an empty
        // result.
        return Callback(getPops.getPopByServerPop(name)
                .map(PopJoinToVpnPop())
                .first()
                .subscribeOn(Schedulers.io()))
    }

    /**
     * Call to fetch server pop by country code and city.
     * This call returns a single VpnPop
     * @param countryCode - 2 digit alpha code
     * @param city - city of pop
     */
    override fun fetchPopByCountryCodeAndCity(countryCode: String, city: String): ICallback<VpnPop> {
        // If several pops share the country and city, only the first one emitted by
        // getPopsByCountryAndCity is returned. None gives an error.
        return Callback(getPops.getPopsByCountryAndCity(countryCode, city)
                .map(PopJoinToVpnPop())
                .first()
                .subscribeOn(Schedulers.io()))
    }

    /**
     * Call to fetch connection info
     */
    override fun fetchConnectionInfo(): ICallback<VpnConnectionInfo> {
        // zip pairs the nth server with the nth pop. A new pair is emitted only after both
        // observables have emitted again.
        return Callback(Observable.zip(vpnRouter.connectedServerObservable, vpnRouter.connectedPopObservable, { server, pop ->
            VpnConnectionInfo(server.name, server.ipAddress, pop.city, pop.countryCode, pop.country)
        }).subscribeOn(Schedulers.io()))
    }

    /**
     * Call to fetch available OpenVPN ports by protocol and scramble status
     */
    override fun fetchAvailableVpnPortOptions(vpnProtocol: VpnProtocolOptions, scrambleEnabled: Boolean): ICallback<List<VpnPortOptions>>{
        // The connection protocol is always OpenVPN. vpnProtocol is passed by its toString() name.
        // There is no subscribeOn here, so the lookup runs on the subscribing thread.
        return Callback(getProtocols.getAvailablePorts(VpnConnectionProtocolOptions.OPENVPN.connectionProtocol, vpnProtocol.toString(), scrambleEnabled).map { it.map { VpnPortOptions(it) } })
    }

    /**
     * Call to connect, given a server, notification and connection configuration.
     */
    override fun connect(server: VpnServer,
                         notification: VpnNotification,
                         configuration: VpnConnectionConfiguration): ICallback<Boolean> {
        val vpnConnectionConfiguration =
                getVpnConnectionConfiguration(server, notification, configuration, sdkConfig)

        // Unlike the fetch calls, connect adds no subscribeOn, so the caller's subscribe thread is
        // used.
        return Callback(vpnRouter.connect(vpnConnectionConfiguration))
    }

    /**
     * Call to connect, given a pop, notification and connection configuration.
     * The server is picked by the load balancer.
     */
    override fun connect(pop: VpnPop,
                         notification: VpnNotification,
                         configuration: VpnConnectionConfiguration): ICallback<Boolean> {
        // switchMap drops an unfinished connect if the load balancer emits another server. Only
        // the latest pick is followed.
        return Callback(loadBalance.getLoadBalanceWithPop(pop.toPop())
                .map(ServerJoinToVpnServer())
                .map{
                    getVpnConnectionConfiguration(it, notification, configuration, sdkConfig)
                }
                .switchMap { vpnRouter.connect(it) })
    }

    /**
     * Call to connect, given a country, notification and connection configuration.
     * The server is picked by the load balancer.
     */
    override fun connect(countryCode: String,
                         notification: VpnNotification,
                         configuration: VpnConnectionConfiguration): ICallback<Boolean> {
        // The city is passed as null, so only the country code is given to the load balancer.
        return Callback(loadBalance.getLoadBalanceWithCountryAndCity(countryCode, null)
                .map(ServerJoinToVpnServer())
                .map{
                    getVpnConnectionConfiguration(it, notification, configuration, sdkConfig)
                }.switchMap {
                    vpnRouter.connect(it)
                }
        )
    }

    /**
     * Call to connect, given a notification and connection configuration.
     * This call uses the stored geo country code.
     */
    override fun connect(notification: VpnNotification, configuration: VpnConnectionConfiguration): ICallback<Boolean> {
        // The country code is read from stored geo info when this method is called. It is not
        // refreshed, and a value not yet fetched is passed through as stored.
        return Callback(loadBalance.getLoadBalanceWithCountryAndCity(geoInfo.geoCountryCode, null)
                .map(ServerJoinToVpnServer())
                .map{
                    getVpnConnectionConfiguration(it, notification, configuration, sdkConfig)
                }
                .switchMap {
                    vpnRouter.connect(it)
                }
        )
    }

    /**
     * Disconnect the current vpn connection
     */
    override fun disconnect(): ICallback<Boolean> {
        return Callback(vpnRouter.disconnect())
    }

    /**
     * Prepare the vpn service.
     *
     * @param activity - the activity that we want to start the intent from.
     */
    override fun prepareVpnService(activity: Activity) {
        vpnRouter.prepareVpn(activity)
    }

    /**
     * Listen for connection change
     */
    override fun listenToConnectState(): ICallback<VpnState> {
        // combineLatest waits for both state streams to emit once. After that, a change in either
        // one re-emits with the latest value of the other.
        return Callback(Observable.combineLatest(
                vpnRouter.vpnStateObservable,
                vpnRouter.vpnDetailedStateObservable,
                Func2<Int, Int, VpnState> { status, description ->
                    val descriptionString = context.getString(description)
                    // Data usage here is always the null record. Real usage figures come from
                    // listenToConnectionData.
                    VpnState(status, descriptionString, VpnDataUsage(NullDataUsageRecord()))
                }
        ).subscribeOn(Schedulers.io()))
    }

    /**
     * Listen for data usage
     */
    override fun listenToConnectionData(): ICallback<VpnDataUsage> {
        return Callback(vpnRouter.dataUsageRecordObservable
                .map { VpnDataUsage(it) }
                .subscribeOn(Schedulers.io()))
    }

    /**
     * Get the connection state
     */
    override fun getConnectionState(): Int {
        return vpnRouter.state
    }

    /**
     * Get the connection description
     */
    override fun getConnectionDescription(): String {
        // This blocks the calling thread until the detailed-state observable emits its first
        // value.
        return context.getString(vpnRouter.vpnDetailedStateObservable
                .toBlocking()
                .first())
    }

    /**
     * Check if vpn service is prepared
     *
     * @return true if service has been prepared
     */
    override fun isVpnServicePrepared(): Boolean {
        return vpnRouter.isVpnPrepared
    }

    /**
     * Check if user is in a connected state
     *
     * @return Returns true if connected. False if disconnected.
     */
    override fun isConnected(): Boolean {
        // Any state other than disconnected, including one still connecting, counts as connected.
        return !vpnRouter.isDisconnected
    }

    /**
     * Return the connected date from VpnRouter
     *
     * @return Date of when the connected was established
     */
    override fun getConnectedDate(): Date {
        return vpnRouter.connectedDate
    }

    /**
     * Return the connected seconds
     *
     * @return Long object in seconds
     */
    override fun getConnectedTimeInSeconds(): Long {
        return vpnRouter.connectedTimeInSeconds
    }

    /**
     * get connection info.
     * This is a blocking method call.
     *
     * @return VpnConnectionInfo object
     */
    override fun getConnectionInfo(): VpnConnectionInfo {
        // Blocks until both the connected server and the connected pop have emitted. It returns
        // the first pair only.
        return Observable.zip(vpnRouter.connectedServerObservable, vpnRouter.connectedPopObservable, { server, pop ->
            VpnConnectionInfo(server.name, server.ipAddress, pop.city, pop.countryCode, pop.country)
        }).toBlocking().first()
    }

    /**
     * Get the auth info
     *
     * @return return the auth info
     */
    override fun getAuthInfo(): VpnAuthInfo {
        return with(authInfo) {
            // This is a snapshot copy of the stored fields, including the VPN username and
            // password. Later changes to authInfo are not reflected.
            VpnAuthInfo(
                    accessToken,
                    refreshToken,
                    accessExpireEpoch,
                    subEndEpoch,
                    accountUpdatedAt,
                    vpnAuthUsername,
                    vpnAuthPassword
            )
        }
    }

    /**
     * get the account info
     *
     * @return return the account info
     */
    override fun getAccountInfo(): VpnAccountInfo {
        return with(accountInfo) {
            // This is a snapshot of accountInfo at call time. After logout it reflects the cleared
            // values.
            VpnAccountInfo(
                    accountEmail,
                    accountStatus,
                    accountType,
                    isRememberMe,
                    subscriptionEnd
            )
        }
    }

    /**
     * Get the geo info for where a user is located
     *
     * @return return the VpnGeoData
     */
    override fun getGeoInfo(): VpnGeoData {
        return with(geoInfo) {
            // This is a snapshot of stored geo info. It is the same data fetchGeoInfo falls back
            // to when connected.
            VpnGeoData(
                    geoIp,
                    geoLatitude,
                    geoLongitude,
                    geoCountryCode,
                    geoCity
            )
        }
    }

    /**
     * Get the device info
     *
     * @return Return the device info
     */
    override fun getDeviceInfo(): VpnDeviceInfo {
        return with(deviceInfo) {
            VpnDeviceInfo(
                    uuid
            )
        }
    }
}
