package com.cyvano.vpn.http

import android.net.ConnectivityManager
import android.preference.PreferenceManager
import com.cyvano.db.sqlite.DatabaseImpl
import com.cyvano.db.sqlite.GetDatabase
import com.cyvano.db.sqlite.MigrationManager
import com.cyvano.http.api.ApiAuthRequest
import com.cyvano.http.api.ApiRequest
import com.cyvano.http.api.GetConfiguration
import com.cyvano.http.api.RequestExecutorFunction
import com.cyvano.http.api.ResponseFunction
import com.cyvano.http.connectivity.ConnectivityNetworkStateProvider
import com.cyvano.vpn.db.sqlite.dao.CapacityDao
import com.cyvano.vpn.db.sqlite.dao.PopDao
import com.cyvano.vpn.db.sqlite.dao.PopJoinDao
import com.cyvano.vpn.db.sqlite.dao.ProtocolDao
import com.cyvano.vpn.db.sqlite.dao.ServerDao
import com.cyvano.vpn.db.sqlite.dao.ServerJoinDao
import com.cyvano.vpn.db.sqlite.tables.*
import com.cyvano.vpn.http.api.VpnApiConfiguration
import com.cyvano.vpn.http.api.VpnAuthRequestExecutorFunction
import com.cyvano.vpn.http.api.error.LoginErrorFunction
import com.cyvano.vpn.http.api.error.ProtocolErrorFunction
import com.cyvano.vpn.http.api.error.ServerErrorFunction
import com.cyvano.vpn.http.api.interactors.FetchProtocols
import com.cyvano.vpn.http.api.interactors.FetchServers
import com.cyvano.vpn.http.api.interceptors.ClientInterceptor
import com.cyvano.vpn.http.api.interceptors.LoggingInterceptor
import com.cyvano.vpn.http.api.interceptors.PlatformInterceptor
import com.cyvano.vpn.http.api.ipgeo.FetchIpGeo
import com.cyvano.vpn.http.api.ipgeo.IpGeoConfiguration
import com.cyvano.vpn.http.api.ipgeo.IpGeoUpdateFunction
import com.cyvano.vpn.http.api.login.AccountUpdateFunction
import com.cyvano.vpn.http.api.login.Authenticator
import com.cyvano.vpn.http.api.login.LoginRequestManager
import com.cyvano.vpn.http.api.login.LoginUpdateFunction
import com.cyvano.vpn.http.api.model.auth.ResponseError
import com.cyvano.vpn.http.interactor.function.ApiUpdateFunction
import com.cyvano.vpn.http.interactor.function.UpdateAllFunction
import com.cyvano.vpn.http.interactor.get.GetPops
import com.cyvano.vpn.http.interactor.get.GetProtocols_Factory
import com.cyvano.vpn.http.interactor.get.GetServers
import com.cyvano.vpn.http.interactor.store.StoreCapacity
import com.cyvano.vpn.http.interactor.store.StorePops
import com.cyvano.vpn.http.interactor.store.StoreProtocols
import com.cyvano.vpn.http.interactor.store.StoreServers
import com.cyvano.vpn.http.interactor.update.*
import com.cyvano.vpn.loadbalance.LoadBalance
import com.cyvano.vpn.loadbalance.PopToDistanceFunction
import com.cyvano.vpn.sdk.config.SdkConfig
import com.cyvano.vpn.sdk.store.AccountInfoStore
import com.cyvano.vpn.sdk.store.AuthInfoStore
import com.cyvano.vpn.sdk.store.DeviceInfoStore
import com.cyvano.vpn.sdk.store.GeoInfoStore
import okhttp3.OkHttpClient
import java.nio.file.Paths
import org.robolectric.RuntimeEnvironment
import standin.ApiStandIn

/**
 * The catalogue, account and geo objects wired as DaggerVpnSdkComponent and VpnSdkModule wire them,
 * talking to the API stand-in on a free loopback port.
 */
class TestSdk {
    private val standIn = ApiStandIn.start(0, Paths.get("stubs/data"))
    private val port = standIn.address.port
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    private val config = SdkConfig("tester", "test-key",
            apiHost = "http://127.0.0.1:$port/v3%s", ipGeoUrl = "http://127.0.0.1:$port/ipgeo")
    private val apiConfig = GetConfiguration<VpnApiConfiguration>(config)
    private val database = GetDatabase(app, DatabaseImpl("vpnsdk_db", 1).apply {
        listOf(ServerTable(), PopTable(), ProtocolTable(), ServerProtocolTable(), FavoriteTable(),
                ServerStatusTable(), PingTable()).forEach { addTable(it) }
    }, MigrationManager(emptyList()))
    private val executor = RequestExecutorFunction(OkHttpClient.Builder()
            .addInterceptor(ClientInterceptor(config.accountName, "1.1.15728"))
            .addInterceptor(PlatformInterceptor("Android", "35"))
            .addInterceptor(LoggingInterceptor()).build(),
            ConnectivityNetworkStateProvider(app.getSystemService(ConnectivityManager::class.java)!!))
    private val apiRequest = ApiRequest<ResponseError>(executor, ResponseFunction())
    private val authRequest = ApiAuthRequest<ResponseError>(VpnAuthRequestExecutorFunction(executor, authInfo), ResponseFunction())

    val authInfo get() = AuthInfoStore(prefs)
    val accountInfo = AccountInfoStore(prefs)
    val geoInfo = GeoInfoStore(prefs)
    val authenticator = Authenticator(LoginRequestManager(apiConfig, DeviceInfoStore(prefs)),
            LoginUpdateFunction(apiRequest, LoginErrorFunction()), AccountUpdateFunction(authInfo, accountInfo))
    val getPops = GetPops(database, PopJoinDao(PopDao()))
    val getServers = GetServers(database, ServerJoinDao(ServerDao()))
    val getProtocols = GetProtocols_Factory.newGetProtocols(database, ProtocolDao())
    val updateAll = UpdateAll(database, ApiUpdateFunction(
            FetchProtocols(apiConfig, authRequest, ProtocolErrorFunction()),
            FetchServers(apiConfig, authRequest, ServerErrorFunction()),
            UpdateAllFunction(UpdateDatabase_Factory.newUpdateDatabase(
                    { UpdateServers_Factory.newUpdateServers(database, StoreServers(ServerDao(), database), ServerDao()) },
                    { UpdatePops(StorePops(PopDao(), database), database, PopDao()) },
                    { UpdateProtocols(StoreProtocols(ProtocolDao(), database)) },
                    { UpdateCapacity(StoreCapacity(database, CapacityDao())) }))), getPops)
    val loadBalance = LoadBalance(getServers, getPops, PopToDistanceFunction(geoInfo))
    val fetchIpGeo = FetchIpGeo(GetConfiguration<IpGeoConfiguration>(config), apiRequest, IpGeoUpdateFunction(geoInfo))

    fun stop() = standIn.stop(0)
}
