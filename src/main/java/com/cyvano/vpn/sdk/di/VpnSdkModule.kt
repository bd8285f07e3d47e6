/*
 * Supplies the Dagger bindings for the SDK graph: the Android context and default preferences, a
 * singleton SQLite database with its tables registered, an OkHttp client with three interceptors,
 * a connectivity-based network state provider, and the store classes bound to their API-facing
 * interfaces. `attachApplication` and `attachConfig` must both be called before the component
 * resolves any binding that reads those fields, or the lateinit access throws
 * `UninitializedPropertyAccessException`. One `SdkConfig` object is handed out as
 * `VpnApiConfiguration`, `SdkConfig` and `IpGeoConfiguration`, so all three consumers see the same
 * settings.
 */
package com.cyvano.vpn.sdk.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Build
import android.preference.PreferenceManager
import com.cyvano.db.sqlite.DatabaseImpl
import com.cyvano.db.sqlite.GetDatabase
import com.cyvano.db.sqlite.IDatabase
import com.cyvano.db.sqlite.IMigrationEvent
import com.cyvano.db.sqlite.MigrationManager
import com.cyvano.http.api.ResponseFunction
import com.cyvano.http.connectivity.ConnectivityNetworkStateProvider
import com.cyvano.http.connectivity.INetworkStateProvider
import com.cyvano.vpn.db.sqlite.tables.FavoriteTable
import com.cyvano.vpn.db.sqlite.tables.PingTable
import com.cyvano.vpn.db.sqlite.tables.PopTable
import com.cyvano.vpn.db.sqlite.tables.ProtocolTable
import com.cyvano.vpn.db.sqlite.tables.ServerProtocolTable
import com.cyvano.vpn.db.sqlite.tables.ServerStatusTable
import com.cyvano.vpn.db.sqlite.tables.ServerTable
import com.cyvano.vpn.http.api.AccountInfo
import com.cyvano.vpn.http.api.AuthInfo
import com.cyvano.vpn.http.api.DeviceInfo
import com.cyvano.vpn.http.api.GeoInfo
import com.cyvano.vpn.http.api.VpnApiConfiguration
import com.cyvano.vpn.http.api.interceptors.ClientInterceptor
import com.cyvano.vpn.http.api.interceptors.LoggingInterceptor
import com.cyvano.vpn.http.api.interceptors.PlatformInterceptor
import com.cyvano.vpn.http.api.ipgeo.IpGeoConfiguration
import com.cyvano.vpn.sdk.config.DatabaseConfig
import com.cyvano.vpn.sdk.config.SdkConfig
import com.cyvano.vpn.sdk.store.AccountInfoStore
import com.cyvano.vpn.sdk.store.AuthInfoStore
import com.cyvano.vpn.sdk.store.DeviceInfoStore
import com.cyvano.vpn.sdk.store.GeoInfoStore
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
class VpnSdkModule {

    /**
     * Set only by `attachApplication`. `provideContext` and `provideSharedPreferences` read it,
     * and so does every binding that depends on `Context`.
     */
    private lateinit var application: Application
    /**
     * Set only by `attachConfig`. `provideOkHttp` and the three configuration providers read it.
     */
    private lateinit var config: SdkConfig

    fun attachApplication(application: Application) {
        this.application = application
    }

    fun attachConfig(config: SdkConfig) {
        this.config = config
    }

    @Provides
    fun provideContext() : Context = application

    @Provides
    @Singleton
    fun provideSharedPreferences() : SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(application)
    }

    @Provides
    @Singleton
    fun provideDatabase(): IDatabase {
        // Singleton scope means every consumer shares this one instance with all seven tables
        // already added.
        return DatabaseImpl(DatabaseConfig.DB_NAME, DatabaseConfig.DB_VERSION).apply {
            addTable(ServerTable())
            addTable(PopTable())
            addTable(ProtocolTable())
            addTable(ServerProtocolTable())
            addTable(FavoriteTable())
            addTable(ServerStatusTable())
            addTable(PingTable())
        }
    }

    @Provides
    @Singleton
    fun provideGetDatabase(context: Context, database: IDatabase, migrationManager: MigrationManager): GetDatabase {
        return GetDatabase(context, database, migrationManager)
    }

    @Provides
    fun provideMigrationManager(): MigrationManager {
        // No migration events are supplied. The binding is unscoped, so each request builds a new
        // manager.
        return MigrationManager(emptyList<IMigrationEvent>())
    }

    @Provides
    fun provideOkHttp(): OkHttpClient {
        // Unscoped, so each injection builds a separate client. Connect, read and write each time
        // out after 30 seconds. Application interceptors run in the order added, so
        // `LoggingInterceptor` sees each request only after `ClientInterceptor` and
        // `PlatformInterceptor` have handled it.
        return OkHttpClient.Builder()
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
                .addInterceptor(
                    ClientInterceptor(config.accountName, "1.1.15728")
                )
                .addInterceptor(
                    PlatformInterceptor("Android", Build.VERSION.SDK_INT.toString())
                )
                .addInterceptor(LoggingInterceptor())
                .build()
    }

    @Provides
    fun provideNetworkStateProvider(context: Context): INetworkStateProvider {
        // The system service lookup returns a platform object that is cast directly. A null result
        // makes the cast throw.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return ConnectivityNetworkStateProvider(connectivityManager)
    }

    @Provides
    fun provideResponseFunction(): ResponseFunction {
        return ResponseFunction()
    }

    /**
     * This and the next two bindings expose store instances through interfaces and are unscoped
     * here, so their lifetime depends on how each store class itself is scoped.
     */
    @Provides
    fun provideGeoInfo(geoInfoStore: GeoInfoStore): GeoInfo {
        return geoInfoStore
    }

    @Provides
    fun provideAuthInfo(authInfoStore: AuthInfoStore): AuthInfo {
        return authInfoStore
    }

    @Provides
    fun provideAccountInfo(accountInfoStore: AccountInfoStore): AccountInfo {
        return accountInfoStore
    }

    @Provides
    @Singleton
    fun provideDeviceInfo(deviceInfo: DeviceInfoStore): DeviceInfo {
        return deviceInfo
    }

    @Provides
    @Singleton
    fun provideVpnApiConfiguration() : VpnApiConfiguration {
        // The same config instance is returned here and by the next two providers.
        return config
    }

    @Provides
    @Singleton
    fun provideApiConfiguration(): SdkConfig {
        return config
    }

    @Provides
    @Singleton
    fun provideIpGeoConfiguration(): IpGeoConfiguration {
        return config
    }
}
