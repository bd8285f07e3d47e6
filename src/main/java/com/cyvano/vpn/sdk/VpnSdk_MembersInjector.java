/*
 * Fills a VpnSdk instance's dependency fields from twelve Dagger Providers. The providers are
 * captured when the injector is built, directly or through create. No provider is called until
 * injectMembers runs, and then each is asked once per call. Whether a call yields a shared or a
 * fresh object depends on how each provider is bound. Because injectMembers assigns VpnSdk's
 * fields directly, those fields must stay visible to this package and keep these names and types.
 */
package com.cyvano.vpn.sdk;

import com.cyvano.vpn.core.VpnRouter;
import com.cyvano.vpn.http.api.AccountInfo;
import com.cyvano.vpn.http.api.AuthInfo;
import com.cyvano.vpn.http.api.DeviceInfo;
import com.cyvano.vpn.http.api.GeoInfo;
import com.cyvano.vpn.http.api.ipgeo.FetchIpGeo;
import com.cyvano.vpn.http.api.login.Authenticator;
import com.cyvano.vpn.http.interactor.get.GetPops;
import com.cyvano.vpn.http.interactor.get.GetProtocols;
import com.cyvano.vpn.http.interactor.get.GetServers;
import com.cyvano.vpn.http.interactor.update.UpdateAll;
import com.cyvano.vpn.loadbalance.LoadBalance;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one Provider for each injected field of VpnSdk, in the same order the fields are assigned.
 */
public final class VpnSdk_MembersInjector implements MembersInjector<VpnSdk> {
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<VpnRouter> vpnRouterProvider;

  private final Provider<UpdateAll> updateAllProvider;

  private final Provider<GetPops> getPopsProvider;

  private final Provider<GetServers> getServersProvider;

  private final Provider<GetProtocols> getProtocolsProvider;

  private final Provider<LoadBalance> loadBalanceProvider;

  private final Provider<AuthInfo> authInfoProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<FetchIpGeo> fetchIpGeoProvider;

  private final Provider<GeoInfo> geoInfoProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  /**
   * The parameter order must match create and the arguments the component passes. Each parameter
   * has a distinct Provider type, so a swapped argument fails to compile instead of miswiring.
   */
  public VpnSdk_MembersInjector(Provider<Authenticator> authenticatorProvider, Provider<VpnRouter> vpnRouterProvider, Provider<UpdateAll> updateAllProvider, Provider<GetPops> getPopsProvider, Provider<GetServers> getServersProvider, Provider<GetProtocols> getProtocolsProvider, Provider<LoadBalance> loadBalanceProvider, Provider<AuthInfo> authInfoProvider, Provider<AccountInfo> accountInfoProvider, Provider<FetchIpGeo> fetchIpGeoProvider, Provider<GeoInfo> geoInfoProvider, Provider<DeviceInfo> deviceInfoProvider) {  
    this.authenticatorProvider = authenticatorProvider;
    this.vpnRouterProvider = vpnRouterProvider;
    this.updateAllProvider = updateAllProvider;
    this.getPopsProvider = getPopsProvider;
    this.getServersProvider = getServersProvider;
    this.getProtocolsProvider = getProtocolsProvider;
    this.loadBalanceProvider = loadBalanceProvider;
    this.authInfoProvider = authInfoProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.fetchIpGeoProvider = fetchIpGeoProvider;
    this.geoInfoProvider = geoInfoProvider;
    this.deviceInfoProvider = deviceInfoProvider;  
  }

  /**
   * Static factory the component calls. It forwards all twelve providers unchanged to the
   * constructor.
   */
  public static MembersInjector<VpnSdk> create(Provider<Authenticator> authenticatorProvider, Provider<VpnRouter> vpnRouterProvider, Provider<UpdateAll> updateAllProvider, Provider<GetPops> getPopsProvider, Provider<GetServers> getServersProvider, Provider<GetProtocols> getProtocolsProvider, Provider<LoadBalance> loadBalanceProvider, Provider<AuthInfo> authInfoProvider, Provider<AccountInfo> accountInfoProvider, Provider<FetchIpGeo> fetchIpGeoProvider, Provider<GeoInfo> geoInfoProvider, Provider<DeviceInfo> deviceInfoProvider) {  
      return new VpnSdk_MembersInjector(authenticatorProvider, vpnRouterProvider, updateAllProvider, getPopsProvider, getServersProvider, getProtocolsProvider, loadBalanceProvider, authInfoProvider, accountInfoProvider, fetchIpGeoProvider, geoInfoProvider, deviceInfoProvider);
  }

  @Override
  public void injectMembers(VpnSdk instance) {  
    // Fails before any provider is called, so a null target triggers no provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Fields are assigned one at a time in this order. If a provider's get throws, the fields
    // above it are already set and those below keep their previous values.
    instance.authenticator = authenticatorProvider.get();  
    instance.vpnRouter = vpnRouterProvider.get();  
    instance.updateAll = updateAllProvider.get();  
    instance.getPops = getPopsProvider.get();  
    instance.getServers = getServersProvider.get();  
    instance.getProtocols = getProtocolsProvider.get();  
    instance.loadBalance = loadBalanceProvider.get();  
    instance.authInfo = authInfoProvider.get();  
    instance.accountInfo = accountInfoProvider.get();  
    instance.fetchIpGeo = fetchIpGeoProvider.get();  
    instance.geoInfo = geoInfoProvider.get();  
    instance.deviceInfo = deviceInfoProvider.get();  
  }
}
