/*
 * Supplies VpnRouter objects from five providers: the Android context, the status manager, the
 * connection factory, the server-to-pop join function and the geo manager. The factory stores only
 * these providers. Each get() queries all five again and passes the results straight to the
 * constructor. Any reuse of a status manager or geo manager between routers therefore comes from
 * the providers' scoping, not from this class.
 */
package com.cyvano.vpn.core;

import android.content.Context;

import com.cyvano.vpn.core.connection.VpnConnectionFactory;
import com.cyvano.vpn.core.connection.VpnGeoManager;
import com.cyvano.vpn.http.interactor.function.ServerToPopJoinFunction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VpnRouter_Factory implements Factory<VpnRouter> {
  /**
   * Held unqueried, so the context is resolved only when a router is built, not when the factory
   * is created.
   */
  private final Provider<Context> contextProvider;

  private final Provider<VpnStatusManager> vpnStatusManagerProvider;

  private final Provider<VpnConnectionFactory> vpnConnectionFactoryProvider;

  private final Provider<ServerToPopJoinFunction> serverToPopJoinFunctionProvider;

  private final Provider<VpnGeoManager> vpnGeoManagerProvider;

  public VpnRouter_Factory(
      Provider<Context> contextProvider,
      Provider<VpnStatusManager> vpnStatusManagerProvider,
      Provider<VpnConnectionFactory> vpnConnectionFactoryProvider,
      Provider<ServerToPopJoinFunction> serverToPopJoinFunctionProvider,
      Provider<VpnGeoManager> vpnGeoManagerProvider) {
    // Each provider is kept as given. Nothing here checks for null, so a null provider only fails
    // later, at get().
    this.contextProvider = contextProvider;
    this.vpnStatusManagerProvider = vpnStatusManagerProvider;
    this.vpnConnectionFactoryProvider = vpnConnectionFactoryProvider;
    this.serverToPopJoinFunctionProvider = serverToPopJoinFunctionProvider;
    this.vpnGeoManagerProvider = vpnGeoManagerProvider;
  }

  @Override
  public VpnRouter get() {
    // Providers are called in argument order. If one throws, the rest are not queried and no
    // router is created.
    return new VpnRouter(
        contextProvider.get(),
        vpnStatusManagerProvider.get(),
        vpnConnectionFactoryProvider.get(),
        serverToPopJoinFunctionProvider.get(),
        vpnGeoManagerProvider.get());
  }

  /**
   * Static entry point that builds the factory from the same five providers without calling any of
   * them.
   */
  public static Factory<VpnRouter> create(
      Provider<Context> contextProvider,
      Provider<VpnStatusManager> vpnStatusManagerProvider,
      Provider<VpnConnectionFactory> vpnConnectionFactoryProvider,
      Provider<ServerToPopJoinFunction> serverToPopJoinFunctionProvider,
      Provider<VpnGeoManager> vpnGeoManagerProvider) {
    return new VpnRouter_Factory(contextProvider, vpnStatusManagerProvider, vpnConnectionFactoryProvider, serverToPopJoinFunctionProvider, vpnGeoManagerProvider);
  }
}
