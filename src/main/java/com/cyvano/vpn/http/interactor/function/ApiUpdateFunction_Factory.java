/*
 * Dagger factory for ApiUpdateFunction. It holds providers for the two fetch interactors and the
 * update function, and builds an instance from them on request.
 */
package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.http.api.interactors.FetchProtocols;
import com.cyvano.vpn.http.api.interactors.FetchServers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiUpdateFunction_Factory implements Factory<ApiUpdateFunction> {
  private final Provider<FetchProtocols> fetchProtocolsProvider;
  private final Provider<FetchServers> fetchServersProvider;
  private final Provider<UpdateAllFunction> updateAllFunctionProvider;

  public ApiUpdateFunction_Factory(Provider<FetchProtocols> fetchProtocolsProvider,
                                   Provider<FetchServers> fetchServersProvider,
                                   Provider<UpdateAllFunction> updateAllFunctionProvider) {
    this.fetchProtocolsProvider = fetchProtocolsProvider;
    this.fetchServersProvider = fetchServersProvider;
    this.updateAllFunctionProvider = updateAllFunctionProvider;
  }

  @Override
  public ApiUpdateFunction get() {
    // A new ApiUpdateFunction is built on every get, and the providers are asked in argument
    // order: protocols, servers, then the update function. Whether those dependencies are shared
    // depends on each provider's own scope.
    return new ApiUpdateFunction(fetchProtocolsProvider.get(), fetchServersProvider.get(), updateAllFunctionProvider.get());
  }

  /**
   * Only wraps the three providers; nothing is resolved until get runs.
   */
  public static Factory<ApiUpdateFunction> create(Provider<FetchProtocols> fetchProtocolsProvider,
                                                  Provider<FetchServers> fetchServersProvider,
                                                  Provider<UpdateAllFunction> updateAllFunctionProvider) {
    return new ApiUpdateFunction_Factory(fetchProtocolsProvider, fetchServersProvider, updateAllFunctionProvider);
  }
}
