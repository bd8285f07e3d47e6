/*
 * Supplies VpnStatusManager objects from two providers, one for fetching servers and one for
 * updating them. The factory stores only the providers, and each get() call queries both and
 * builds a new manager.
 */
package com.cyvano.vpn.core;

import com.cyvano.vpn.http.interactor.get.GetServers;
import com.cyvano.vpn.http.interactor.update.UpdateServers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VpnStatusManager_Factory implements Factory<VpnStatusManager> {
  private final Provider<GetServers> getServersProvider;

  private final Provider<UpdateServers> updateServersProvider;

  public VpnStatusManager_Factory(
      Provider<GetServers> getServersProvider, Provider<UpdateServers> updateServersProvider) {
    this.getServersProvider = getServersProvider;
    this.updateServersProvider = updateServersProvider;
  }

  @Override
  public VpnStatusManager get() {
    // Server fetch comes first, then server update, following the constructor parameter order.
    return new VpnStatusManager(getServersProvider.get(), updateServersProvider.get());
  }

  public static Factory<VpnStatusManager> create(
      Provider<GetServers> getServersProvider, Provider<UpdateServers> updateServersProvider) {
    // Creates the factory without resolving either provider.
    return new VpnStatusManager_Factory(getServersProvider, updateServersProvider);
  }
}
