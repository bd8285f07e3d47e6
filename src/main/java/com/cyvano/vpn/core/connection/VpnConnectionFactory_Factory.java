/*
 * Dagger factory that builds a VpnConnectionFactory from a GetProtocols provider.
 */
package com.cyvano.vpn.core.connection;

import com.cyvano.vpn.http.interactor.get.GetProtocols;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VpnConnectionFactory_Factory implements Factory<VpnConnectionFactory> {
  private final Provider<GetProtocols> getProtocolsProvider;

  public VpnConnectionFactory_Factory(Provider<GetProtocols> getProtocolsProvider) {
    this.getProtocolsProvider = getProtocolsProvider;
  }

  /**
   * Asks the provider for a GetProtocols on every call and returns a new VpnConnectionFactory each
   * time, so nothing is cached here.
   */
  @Override
  public VpnConnectionFactory get() {
    return new VpnConnectionFactory(getProtocolsProvider.get());
  }

  public static Factory<VpnConnectionFactory> create(Provider<GetProtocols> getProtocolsProvider) {
    return new VpnConnectionFactory_Factory(getProtocolsProvider);
  }
}
