/*
 * Wires the object graph for VpnSdk. A single initialize step creates a Provider for every
 * dependency and hands each one to the factories of the types that need it, so data flows from the
 * two modules (context, HTTP client, preferences, database, configurations) through stores, DAOs
 * and request objects into the login, IP-geolocation, update, load-balancing and routing objects.
 * Providers wrapped in DoubleCheck keep their first result, so one component shares one API
 * configuration, IP-geo configuration, SharedPreferences, DeviceInfo, Authenticator, IDatabase,
 * GetDatabase and VpnRouter. The others ask their factory or module again on every get(). Callers
 * obtain a Builder, optionally set modules, call build, then call inject.
 */
package com.cyvano.vpn.sdk.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.db.sqlite.IDatabase;
import com.cyvano.db.sqlite.MigrationManager;
import com.cyvano.http.api.ApiAuthRequest;
import com.cyvano.http.api.ApiAuthRequest_Factory;
import com.cyvano.http.api.ApiRequest;
import com.cyvano.http.api.ApiRequest_Factory;
import com.cyvano.http.api.AuthRequestExecutorFunction;
import com.cyvano.http.api.GetConfiguration;
import com.cyvano.http.api.GetConfiguration_Factory;
import com.cyvano.http.api.RequestExecutorFunction;
import com.cyvano.http.api.RequestExecutorFunction_Factory;
import com.cyvano.http.api.ResponseFunction;
import com.cyvano.http.connectivity.INetworkStateProvider;
import com.cyvano.vpn.core.VpnRouter;
import com.cyvano.vpn.core.VpnRouter_Factory;
import com.cyvano.vpn.core.VpnStatusManager;
import com.cyvano.vpn.core.VpnStatusManager_Factory;
import com.cyvano.vpn.core.connection.VpnConnectionFactory;
import com.cyvano.vpn.core.connection.VpnConnectionFactory_Factory;
import com.cyvano.vpn.core.connection.VpnGeoManager;
import com.cyvano.vpn.core.connection.VpnGeoManager_Factory;
import com.cyvano.vpn.db.sqlite.dao.CapacityDao;
import com.cyvano.vpn.db.sqlite.dao.CapacityDao_Factory;
import com.cyvano.vpn.db.sqlite.dao.PopDao;
import com.cyvano.vpn.db.sqlite.dao.PopDao_Factory;
import com.cyvano.vpn.db.sqlite.dao.PopJoinDao;
import com.cyvano.vpn.db.sqlite.dao.PopJoinDao_Factory;
import com.cyvano.vpn.db.sqlite.dao.ProtocolDao;
import com.cyvano.vpn.db.sqlite.dao.ProtocolDao_Factory;
import com.cyvano.vpn.db.sqlite.dao.ServerDao;
import com.cyvano.vpn.db.sqlite.dao.ServerDao_Factory;
import com.cyvano.vpn.db.sqlite.dao.ServerJoinDao;
import com.cyvano.vpn.db.sqlite.dao.ServerJoinDao_Factory;
import com.cyvano.vpn.http.api.AccountInfo;
import com.cyvano.vpn.http.api.AuthInfo;
import com.cyvano.vpn.http.api.DeviceInfo;
import com.cyvano.vpn.http.api.GeoInfo;
import com.cyvano.vpn.http.api.VpnApiConfiguration;
import com.cyvano.vpn.http.api.VpnAuthRequestExecutorFunction;
import com.cyvano.vpn.http.api.VpnAuthRequestExecutorFunction_Factory;
import com.cyvano.vpn.http.api.error.LoginErrorFunction;
import com.cyvano.vpn.http.api.error.LoginErrorFunction_Factory;
import com.cyvano.vpn.http.api.error.ProtocolErrorFunction;
import com.cyvano.vpn.http.api.error.ProtocolErrorFunction_Factory;
import com.cyvano.vpn.http.api.error.ServerErrorFunction;
import com.cyvano.vpn.http.api.error.ServerErrorFunction_Factory;
import com.cyvano.vpn.http.api.interactors.FetchProtocols;
import com.cyvano.vpn.http.api.interactors.FetchProtocols_Factory;
import com.cyvano.vpn.http.api.interactors.FetchServers;
import com.cyvano.vpn.http.api.interactors.FetchServers_Factory;
import com.cyvano.vpn.http.api.ipgeo.FetchIpGeo;
import com.cyvano.vpn.http.api.ipgeo.FetchIpGeo_Factory;
import com.cyvano.vpn.http.api.ipgeo.IpGeoConfiguration;
import com.cyvano.vpn.http.api.ipgeo.IpGeoUpdateFunction;
import com.cyvano.vpn.http.api.ipgeo.IpGeoUpdateFunction_Factory;
import com.cyvano.vpn.http.api.login.AccountUpdateFunction;
import com.cyvano.vpn.http.api.login.AccountUpdateFunction_Factory;
import com.cyvano.vpn.http.api.login.Authenticator;
import com.cyvano.vpn.http.api.login.Authenticator_Factory;
import com.cyvano.vpn.http.api.login.LoginRequestManager;
import com.cyvano.vpn.http.api.login.LoginRequestManager_Factory;
import com.cyvano.vpn.http.api.login.LoginUpdateFunction;
import com.cyvano.vpn.http.api.login.LoginUpdateFunction_Factory;
import com.cyvano.vpn.http.api.model.auth.ResponseError;
import com.cyvano.vpn.http.di.VpnApiModule;
import com.cyvano.vpn.http.di.VpnApiModule_ProvideAuthRequestExecutorFunctionFactory;
import com.cyvano.vpn.http.interactor.function.ApiUpdateFunction;
import com.cyvano.vpn.http.interactor.function.ApiUpdateFunction_Factory;
import com.cyvano.vpn.http.interactor.function.ServerToPopJoinFunction;
import com.cyvano.vpn.http.interactor.function.ServerToPopJoinFunction_Factory;
import com.cyvano.vpn.http.interactor.function.UpdateAllFunction;
import com.cyvano.vpn.http.interactor.function.UpdateAllFunction_Factory;
import com.cyvano.vpn.http.interactor.get.GetPops;
import com.cyvano.vpn.http.interactor.get.GetPops_Factory;
import com.cyvano.vpn.http.interactor.get.GetProtocols;
import com.cyvano.vpn.http.interactor.get.GetProtocols_Factory;
import com.cyvano.vpn.http.interactor.get.GetServers;
import com.cyvano.vpn.http.interactor.get.GetServers_Factory;
import com.cyvano.vpn.http.interactor.store.StoreCapacity;
import com.cyvano.vpn.http.interactor.store.StoreCapacity_Factory;
import com.cyvano.vpn.http.interactor.store.StorePops;
import com.cyvano.vpn.http.interactor.store.StorePops_Factory;
import com.cyvano.vpn.http.interactor.store.StoreProtocols;
import com.cyvano.vpn.http.interactor.store.StoreProtocols_Factory;
import com.cyvano.vpn.http.interactor.store.StoreServers;
import com.cyvano.vpn.http.interactor.store.StoreServers_Factory;
import com.cyvano.vpn.http.interactor.update.UpdateAll;
import com.cyvano.vpn.http.interactor.update.UpdateAll_Factory;
import com.cyvano.vpn.http.interactor.update.UpdateCapacity;
import com.cyvano.vpn.http.interactor.update.UpdateCapacity_Factory;
import com.cyvano.vpn.http.interactor.update.UpdateDatabase;
import com.cyvano.vpn.http.interactor.update.UpdateDatabase_Factory;
import com.cyvano.vpn.http.interactor.update.UpdatePops;
import com.cyvano.vpn.http.interactor.update.UpdatePops_Factory;
import com.cyvano.vpn.http.interactor.update.UpdateProtocols;
import com.cyvano.vpn.http.interactor.update.UpdateProtocols_Factory;
import com.cyvano.vpn.http.interactor.update.UpdateServers;
import com.cyvano.vpn.http.interactor.update.UpdateServers_Factory;
import com.cyvano.vpn.loadbalance.LoadBalance;
import com.cyvano.vpn.loadbalance.LoadBalance_Factory;
import com.cyvano.vpn.loadbalance.PopToDistanceFunction;
import com.cyvano.vpn.loadbalance.PopToDistanceFunction_Factory;
import com.cyvano.vpn.sdk.VpnSdk;
import com.cyvano.vpn.sdk.VpnSdk_MembersInjector;
import com.cyvano.vpn.sdk.store.AccountInfoStore;
import com.cyvano.vpn.sdk.store.AccountInfoStore_Factory;
import com.cyvano.vpn.sdk.store.AuthInfoStore;
import com.cyvano.vpn.sdk.store.AuthInfoStore_Factory;
import com.cyvano.vpn.sdk.store.DeviceInfoStore;
import com.cyvano.vpn.sdk.store.DeviceInfoStore_Factory;
import com.cyvano.vpn.sdk.store.GeoInfoStore;
import com.cyvano.vpn.sdk.store.GeoInfoStore_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Each instance owns its own providers, including its own DoubleCheck wrappers, so two components
 * built separately share none of their memoized objects.
 */
public final class DaggerVpnSdkComponent implements VpnSdkComponent {
  /**
   * Each provider field is assigned once, in initialize, and never reassigned. After construction
   * only vpnSdkMembersInjector is read; the other providers live on inside the factories that
   * captured them.
   */
  private Provider<Context> provideContextProvider;

  private Provider<VpnRouter> vpnRouterProvider;

  private Provider<RequestExecutorFunction> requestExecutorFunctionProvider;

  private Provider<ResponseFunction> provideResponseFunctionProvider;

  private Provider<ApiRequest<ResponseError>> apiRequestProvider;

  private Provider<ServerDao> serverDaoProvider;

  private Provider<ServerJoinDao> serverJoinDaoProvider;

  private Provider<IDatabase> provideDatabaseProvider;

  private Provider<MigrationManager> provideMigrationManagerProvider;

  private Provider<GetDatabase> provideGetDatabaseProvider;

  private Provider<GetServers> getServersProvider;

  private Provider<StoreServers> storeServersProvider;

  private Provider<UpdateServers> updateServersProvider;

  private Provider<VpnStatusManager> vpnStatusManagerProvider;

  private Provider<ProtocolDao> protocolDaoProvider;

  private Provider<GetProtocols> getProtocolsProvider;

  private Provider<VpnConnectionFactory> vpnConnectionFactoryProvider;

  private Provider<PopDao> popDaoProvider;

  private Provider<PopJoinDao> popJoinDaoProvider;

  private Provider<GetPops> getPopsProvider;

  private Provider<ServerToPopJoinFunction> serverToPopJoinFunctionProvider;

  private Provider<GeoInfoStore> geoInfoStoreProvider;

  private Provider<GeoInfo> provideGeoInfoProvider;

  private Provider<IpGeoConfiguration> provideIpGeoConfigurationProvider;

  /**
   * Bound to IpGeoConfiguration, while getConfigurationProvider2 below is the same
   * GetConfiguration type bound to VpnApiConfiguration; only the generic argument tells the two
   * apart.
   */
  private Provider<GetConfiguration<IpGeoConfiguration>> getConfigurationProvider;

  private Provider<IpGeoUpdateFunction> ipGeoUpdateFunctionProvider;

  private Provider<FetchIpGeo> fetchIpGeoProvider;

  private Provider<VpnGeoManager> vpnGeoManagerProvider;

  private Provider<VpnAuthRequestExecutorFunction> vpnAuthRequestExecutorFunctionProvider;

  private Provider<OkHttpClient> provideOkHttpProvider;

  private Provider<INetworkStateProvider> provideNetworkStateProvider;

  private Provider<VpnApiConfiguration> provideVpnApiConfigurationProvider;

  private Provider<GetConfiguration<VpnApiConfiguration>> getConfigurationProvider2;

  private Provider<FetchProtocols> fetchProtocolsProvider;

  private Provider<FetchServers> fetchServersProvider;

  private Provider<PopToDistanceFunction> popToDistanceFunctionProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<DeviceInfoStore> deviceInfoStoreProvider;

  private Provider<DeviceInfo> provideDeviceInfoProvider;

  private Provider<LoginRequestManager> loginRequestManagerProvider;

  private Provider<LoginErrorFunction> loginErrorFunctionProvider;

  private Provider<LoginUpdateFunction> loginUpdateFunctionProvider;

  private Provider<AuthInfoStore> authInfoStoreProvider;

  private Provider<AuthInfo> provideAuthInfoProvider;

  private Provider<AccountInfoStore> accountInfoStoreProvider;

  private Provider<AccountInfo> provideAccountInfoProvider;

  private Provider<AccountUpdateFunction> accountUpdateFunctionProvider;

  private Provider<Authenticator> authenticatorProvider;

  private Provider<AuthRequestExecutorFunction> provideAuthRequestExecutorFunctionProvider;

  private Provider<ApiAuthRequest<ResponseError>> apiAuthRequestProvider;

  private Provider<ProtocolErrorFunction> protocolErrorFunctionProvider;

  private Provider<ServerErrorFunction> serverErrorFunctionProvider;

  private Provider<StorePops> storePopsProvider;

  private Provider<UpdatePops> updatePopsProvider;

  private Provider<StoreProtocols> storeProtocolsProvider;

  private Provider<UpdateProtocols> updateProtocolsProvider;

  private Provider<CapacityDao> capacityDaoProvider;

  private Provider<StoreCapacity> storeCapacityProvider;

  private Provider<UpdateCapacity> updateCapacityProvider;

  private Provider<UpdateDatabase> updateDatabaseProvider;

  private Provider<UpdateAllFunction> updateAllFunctionProvider;

  private Provider<ApiUpdateFunction> apiUpdateFunctionProvider;

  private Provider<UpdateAll> updateAllProvider;

  private Provider<LoadBalance> loadBalanceProvider;

  /**
   * The only member that inject uses; it carries the twelve providers handed to VpnSdk at the end
   * of initialize.
   */
  private MembersInjector<VpnSdk> vpnSdkMembersInjector;

  /**
   * Reached only through Builder.build, which fills in any missing module first, so initialize
   * never sees a null module.
   */
  private DaggerVpnSdkComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a Builder with no modules set; build supplies default modules for any left unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shorthand for builder().build(), using a default VpnSdkModule and VpnApiModule.
   */
  public static VpnSdkComponent create() {
    return new Builder().build();
  }

  /**
   * Order matters: each create call stores the provider references it is given, so a field must be
   * assigned above the first line that passes it on. A line moved above its inputs would hand over
   * a still-null field. Only wiring happens here; no module method or injected constructor runs
   * until some provider's get() is called.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Comes first because the login manager and both fetches below read it through
    // getConfigurationProvider2. DoubleCheck defers the module call to the first get() and then
    // reuses its result for the life of the component.
    this.provideVpnApiConfigurationProvider =
        DoubleCheck.provider(
            VpnSdkModule_ProvideVpnApiConfigurationFactory.create(builder.vpnSdkModule));

    // Unscoped, so each get() creates a new GetConfiguration, but every one of them wraps the same
    // memoized VpnApiConfiguration.
    this.getConfigurationProvider2 =
        GetConfiguration_Factory.create(provideVpnApiConfigurationProvider);

    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            VpnSdkModule_ProvideSharedPreferencesFactory.create(builder.vpnSdkModule));

    // A new DeviceInfoStore per get(), each built over the single memoized SharedPreferences; the
    // auth, account and geo stores below share that same SharedPreferences instance.
    this.deviceInfoStoreProvider = DeviceInfoStore_Factory.create(provideSharedPreferencesProvider);

    // Memoized, so the module method that receives deviceInfoStoreProvider runs at most once per
    // component. The login request manager and VpnSdk therefore see the same DeviceInfo.
    this.provideDeviceInfoProvider =
        DoubleCheck.provider(
            VpnSdkModule_ProvideDeviceInfoFactory.create(
                builder.vpnSdkModule, deviceInfoStoreProvider));

    this.loginRequestManagerProvider =
        LoginRequestManager_Factory.create(getConfigurationProvider2, provideDeviceInfoProvider);

    // Unscoped, so the module method runs on every get(); whether HTTP clients are shared is
    // decided inside VpnSdkModule.
    this.provideOkHttpProvider = VpnSdkModule_ProvideOkHttpFactory.create(builder.vpnSdkModule);

    this.provideContextProvider = VpnSdkModule_ProvideContextFactory.create(builder.vpnSdkModule);

    // Built from the context provider, which is itself unscoped and calls the module on each
    // get().
    this.provideNetworkStateProvider =
        VpnSdkModule_ProvideNetworkStateProviderFactory.create(
            builder.vpnSdkModule, provideContextProvider);

    // Plain request executor combining the HTTP client with network state. It is the base of both
    // the unauthenticated ApiRequest below and the authenticated executor built later.
    this.requestExecutorFunctionProvider =
        RequestExecutorFunction_Factory.create(provideOkHttpProvider, provideNetworkStateProvider);

    this.provideResponseFunctionProvider =
        VpnSdkModule_ProvideResponseFunctionFactory.create(builder.vpnSdkModule);

    // Unauthenticated request object, shared in type by login updates and the IP-geolocation
    // fetch; each consumer gets a new instance because the provider is unscoped.
    this.apiRequestProvider =
        ApiRequest_Factory.create(requestExecutorFunctionProvider, provideResponseFunctionProvider);

    // LoginErrorFunction has no injected members, so its factory receives an injector that does
    // nothing; the same holds for each DAO and error function below.
    this.loginErrorFunctionProvider =
        LoginErrorFunction_Factory.create(MembersInjectors.<LoginErrorFunction>noOp());

    this.loginUpdateFunctionProvider =
        LoginUpdateFunction_Factory.create(apiRequestProvider, loginErrorFunctionProvider);

    this.authInfoStoreProvider = AuthInfoStore_Factory.create(provideSharedPreferencesProvider);

    // Not memoized by the component: the module method runs again on every get(), each time with a
    // new AuthInfoStore. The same holds for AccountInfo and GeoInfo.
    this.provideAuthInfoProvider =
        VpnSdkModule_ProvideAuthInfoFactory.create(builder.vpnSdkModule, authInfoStoreProvider);

    this.accountInfoStoreProvider = AccountInfoStore_Factory.create(provideSharedPreferencesProvider);

    this.provideAccountInfoProvider =
        VpnSdkModule_ProvideAccountInfoFactory.create(builder.vpnSdkModule, accountInfoStoreProvider);

    // Combines the current auth info with account info; the Authenticator uses it after a login.
    this.accountUpdateFunctionProvider =
        AccountUpdateFunction_Factory.create(provideAuthInfoProvider, provideAccountInfoProvider);

    // Memoized, so every caller in this component uses one Authenticator. It is built from the
    // login request manager, the login update function (which owns the login error function) and
    // the account update function.
    this.authenticatorProvider =
        DoubleCheck.provider(
            Authenticator_Factory.create(
                loginRequestManagerProvider,
                loginUpdateFunctionProvider,
                accountUpdateFunctionProvider));

    // The database is memoized, while the migration manager below is unscoped and is only consumed
    // by the memoized GetDatabase.
    this.provideDatabaseProvider =
        DoubleCheck.provider(VpnSdkModule_ProvideDatabaseFactory.create(builder.vpnSdkModule));

    this.provideMigrationManagerProvider =
        VpnSdkModule_ProvideMigrationManagerFactory.create(builder.vpnSdkModule);

    // Memoized, so all DAO-backed readers, stores and updaters in this component share one
    // GetDatabase, built from context, database and migration manager.
    this.provideGetDatabaseProvider =
        DoubleCheck.provider(
            VpnSdkModule_ProvideGetDatabaseFactory.create(
                builder.vpnSdkModule,
                provideContextProvider,
                provideDatabaseProvider,
                provideMigrationManagerProvider));

    // Unscoped, so ServerJoinDao, StoreServers and UpdateServers each receive their own ServerDao
    // instance.
    this.serverDaoProvider = ServerDao_Factory.create(MembersInjectors.<ServerDao>noOp());

    this.serverJoinDaoProvider =
        ServerJoinDao_Factory.create(
            MembersInjectors.<ServerJoinDao>noOp(), serverDaoProvider);

    // Read path for servers; StoreServers and UpdateServers below form the write path over the
    // same GetDatabase.
    this.getServersProvider = GetServers_Factory.create(provideGetDatabaseProvider, serverJoinDaoProvider);

    this.storeServersProvider =
        StoreServers_Factory.create(serverDaoProvider, provideGetDatabaseProvider);

    this.updateServersProvider = UpdateServers_Factory.create(
            provideGetDatabaseProvider, storeServersProvider, serverDaoProvider);

    // Pairs the server read path with the server update path; VpnRouter depends on it.
    this.vpnStatusManagerProvider = VpnStatusManager_Factory.create(
            getServersProvider, updateServersProvider);

    this.protocolDaoProvider = ProtocolDao_Factory.create(MembersInjectors.<ProtocolDao>noOp());

    this.getProtocolsProvider = GetProtocols_Factory.create(provideGetDatabaseProvider, protocolDaoProvider);

    // Connections are built from stored protocols read through GetProtocols.
    this.vpnConnectionFactoryProvider = VpnConnectionFactory_Factory.create(
            getProtocolsProvider);

    this.popDaoProvider = PopDao_Factory.create(MembersInjectors.<PopDao>noOp());

    this.popJoinDaoProvider = PopJoinDao_Factory.create(MembersInjectors.<PopJoinDao>noOp(), popDaoProvider);

    this.getPopsProvider = GetPops_Factory.create(provideGetDatabaseProvider, popJoinDaoProvider);

    // Joins servers to their pops using the pop read path just built from PopJoinDao.
    this.serverToPopJoinFunctionProvider = ServerToPopJoinFunction_Factory.create(
            getPopsProvider);

    this.geoInfoStoreProvider = GeoInfoStore_Factory.create(provideSharedPreferencesProvider);

    this.provideGeoInfoProvider =
        VpnSdkModule_ProvideGeoInfoFactory.create(builder.vpnSdkModule, geoInfoStoreProvider);

    // Memoized IP-geolocation settings, read through getConfigurationProvider.
    this.provideIpGeoConfigurationProvider =
        DoubleCheck.provider(VpnSdkModule_ProvideIpGeoConfigurationFactory.create(builder.vpnSdkModule));

    this.getConfigurationProvider = GetConfiguration_Factory.create(provideIpGeoConfigurationProvider);

    this.ipGeoUpdateFunctionProvider = IpGeoUpdateFunction_Factory.create(provideGeoInfoProvider);

    // Fetches IP geolocation with the IP-geo configuration and the unauthenticated ApiRequest,
    // then hands results to IpGeoUpdateFunction, which was built over the GeoInfo provider.
    this.fetchIpGeoProvider = FetchIpGeo_Factory.create(
            getConfigurationProvider, apiRequestProvider, ipGeoUpdateFunctionProvider);

    this.vpnGeoManagerProvider = VpnGeoManager_Factory.create(provideGeoInfoProvider, fetchIpGeoProvider);

    // Memoized, so one VpnRouter per component. It ties together context, server status,
    // connection creation, server-to-pop joining and geo management, all wired above.
    this.vpnRouterProvider =
        DoubleCheck.provider(
            VpnRouter_Factory.create(
                provideContextProvider,
                vpnStatusManagerProvider,
                vpnConnectionFactoryProvider,
                serverToPopJoinFunctionProvider,
                vpnGeoManagerProvider));

    // Authenticated executor built from the plain executor plus the AuthInfo provider. The
    // VpnApiModule method below then exposes it as AuthRequestExecutorFunction.
    this.vpnAuthRequestExecutorFunctionProvider =
        VpnAuthRequestExecutorFunction_Factory.create(
            MembersInjectors.<VpnAuthRequestExecutorFunction>noOp(),
            requestExecutorFunctionProvider,
            provideAuthInfoProvider);

    this.provideAuthRequestExecutorFunctionProvider =
        VpnApiModule_ProvideAuthRequestExecutorFunctionFactory.create(
            builder.vpnApiModule, vpnAuthRequestExecutorFunctionProvider);

    // Shares the response function with ApiRequest but uses the authenticated executor; the
    // protocol and server fetches below depend on it.
    this.apiAuthRequestProvider =
        ApiAuthRequest_Factory.create(
            provideAuthRequestExecutorFunctionProvider, provideResponseFunctionProvider);

    this.protocolErrorFunctionProvider =
        ProtocolErrorFunction_Factory.create(MembersInjectors.<ProtocolErrorFunction>noOp());

    // Protocol fetch uses the VPN API configuration, authenticated requests and its own error
    // function; the server fetch below follows the same pattern with ServerErrorFunction.
    this.fetchProtocolsProvider =
        FetchProtocols_Factory.create(
            getConfigurationProvider2, apiAuthRequestProvider, protocolErrorFunctionProvider);

    this.serverErrorFunctionProvider =
        ServerErrorFunction_Factory.create(MembersInjectors.<ServerErrorFunction>noOp());

    this.fetchServersProvider =
        FetchServers_Factory.create(
            getConfigurationProvider2, apiAuthRequestProvider, serverErrorFunctionProvider);

    // Pops get a store and an updater that also receives the DAO and database, as servers do.
    // Protocols and capacity below get updaters built only from their store.
    this.storePopsProvider = StorePops_Factory.create(popDaoProvider, provideGetDatabaseProvider);

    this.updatePopsProvider =
        UpdatePops_Factory.create(storePopsProvider, provideGetDatabaseProvider, popDaoProvider);

    this.storeProtocolsProvider =
        StoreProtocols_Factory.create(protocolDaoProvider, provideGetDatabaseProvider);

    this.updateProtocolsProvider = UpdateProtocols_Factory.create(storeProtocolsProvider);

    this.capacityDaoProvider = CapacityDao_Factory.create(MembersInjectors.<CapacityDao>noOp());

    this.storeCapacityProvider =
        StoreCapacity_Factory.create(provideGetDatabaseProvider, capacityDaoProvider);

    this.updateCapacityProvider = UpdateCapacity_Factory.create(storeCapacityProvider);

    // Aggregates the four update steps for servers, pops, protocols and capacity into one database
    // update.
    this.updateDatabaseProvider =
        UpdateDatabase_Factory.create(
            updateServersProvider,
            updatePopsProvider,
            updateProtocolsProvider,
            updateCapacityProvider);

    this.updateAllFunctionProvider = UpdateAllFunction_Factory.create(updateDatabaseProvider);

    // Combines the two authenticated fetches with UpdateAllFunction, which wraps UpdateDatabase,
    // so fetched data reaches the stores.
    this.apiUpdateFunctionProvider =
        ApiUpdateFunction_Factory.create(
            fetchProtocolsProvider, fetchServersProvider, updateAllFunctionProvider);

    // Top-level refresh built from the shared database, the API update function and the pop read
    // path.
    this.updateAllProvider =
        UpdateAll_Factory.create(
            provideGetDatabaseProvider, apiUpdateFunctionProvider, getPopsProvider);

    // Distances are computed against the GeoInfo provider, which asks the module anew on each
    // get().
    this.popToDistanceFunctionProvider = PopToDistanceFunction_Factory.create(provideGeoInfoProvider);

    // Balancing reads servers and pops and ranks pops through the distance function.
    this.loadBalanceProvider = LoadBalance_Factory.create(getServersProvider, getPopsProvider, popToDistanceFunctionProvider);

    // Hands VpnSdk twelve providers, from the Authenticator through DeviceInfo. Several of them
    // (the read paths, AuthInfo, GeoInfo) are also used inside the graph above.
    this.vpnSdkMembersInjector =
        VpnSdk_MembersInjector.create(
            authenticatorProvider,
            vpnRouterProvider,
            updateAllProvider,
            getPopsProvider,
            getServersProvider,
            getProtocolsProvider,
            loadBalanceProvider,
            provideAuthInfoProvider,
            provideAccountInfoProvider,
            fetchIpGeoProvider,
            provideGeoInfoProvider,
            provideDeviceInfoProvider);
  }

  @Override
  public void inject(VpnSdk sdk) {
    // Several VpnSdk objects injected from one component share the memoized Authenticator,
    // VpnRouter and DeviceInfo.
    vpnSdkMembersInjector.injectMembers(sdk);
  }

  /**
   * Collects optional module instances; any left unset are created with their no-argument
   * constructors at build time.
   */
  public static final class Builder {
    private VpnSdkModule vpnSdkModule;

    private VpnApiModule vpnApiModule;

    private Builder() {}

    /**
     * Defaults are applied only here, so setting a module after build has no effect on the
     * component already returned.
     */
    public VpnSdkComponent build() {
      if (vpnSdkModule == null) {
        this.vpnSdkModule = new VpnSdkModule();
      }
      if (vpnApiModule == null) {
        this.vpnApiModule = new VpnApiModule();
      }
      return new DaggerVpnSdkComponent(this);
    }

    public Builder vpnSdkModule(VpnSdkModule vpnSdkModule) {
      // checkNotNull throws NullPointerException at once on a null module, rather than letting
      // build silently replace it with a default. Calling a setter twice keeps the last value.
      this.vpnSdkModule = Preconditions.checkNotNull(vpnSdkModule);
      return this;
    }

    public Builder vpnApiModule(VpnApiModule vpnApiModule) {
      this.vpnApiModule = Preconditions.checkNotNull(vpnApiModule);
      return this;
    }
  }
}
