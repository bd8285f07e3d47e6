/*
 * Implements Dagger's Factory to build LoadBalance from three providers. Each get() call asks
 * every provider for a dependency and constructs a new LoadBalance, so whether those dependencies
 * are shared depends on the providers.
 */
package com.cyvano.vpn.loadbalance;

import com.cyvano.vpn.http.interactor.get.GetPops;
import com.cyvano.vpn.http.interactor.get.GetServers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadBalance_Factory implements Factory<LoadBalance> {
  private final Provider<GetServers> getServersProvider;

  private final Provider<GetPops> getPopsProvider;

  private final Provider<PopToDistanceFunction> popToDistanceFunctionProvider;

  public LoadBalance_Factory(
      Provider<GetServers> getServersProvider,
      Provider<GetPops> getPopsProvider,
      Provider<PopToDistanceFunction> popToDistanceFunctionProvider) {
    this.getServersProvider = getServersProvider;
    this.getPopsProvider = getPopsProvider;
    this.popToDistanceFunctionProvider = popToDistanceFunctionProvider;
  }

  @Override
  public LoadBalance get() {
    return new LoadBalance(getServersProvider.get(), getPopsProvider.get(), popToDistanceFunctionProvider.get());
  }

  /**
   * Wraps the given providers without calling them, so no dependency is created until get() runs.
   */
  public static Factory<LoadBalance> create(
      Provider<GetServers> getServersProvider,
      Provider<GetPops> getPopsProvider,
      Provider<PopToDistanceFunction> popToDistanceFunctionProvider) {
    return new LoadBalance_Factory(getServersProvider, getPopsProvider, popToDistanceFunctionProvider);
  }
}
