/*
 * Dagger factory for FetchServers, using constructor injection only. get() pulls a
 * VpnApiConfiguration source, an ApiAuthRequest typed on ResponseError and a ServerErrorFunction
 * from their providers and builds a new FetchServers from them. create() stores the providers and
 * does no lookups.
 */
package com.cyvano.vpn.http.api.interactors;

import com.cyvano.http.api.ApiAuthRequest;
import com.cyvano.http.api.GetConfiguration;
import com.cyvano.vpn.http.api.VpnApiConfiguration;
import com.cyvano.vpn.http.api.error.ServerErrorFunction;
import com.cyvano.vpn.http.api.model.auth.ResponseError;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchServers_Factory implements Factory<FetchServers> {
  private final Provider<GetConfiguration<VpnApiConfiguration>> getConfigurationProvider;
  private final Provider<ApiAuthRequest<ResponseError>> authRequestProvider;
  private final Provider<ServerErrorFunction> serverErrorFunctionProvider;

  public FetchServers_Factory(
      Provider<GetConfiguration<VpnApiConfiguration>> getConfigurationProvider,
      Provider<ApiAuthRequest<ResponseError>> authRequestProvider,
      Provider<ServerErrorFunction> serverErrorFunctionProvider) {
    this.getConfigurationProvider = getConfigurationProvider;
    this.authRequestProvider = authRequestProvider;
    this.serverErrorFunctionProvider = serverErrorFunctionProvider;
  }

  @Override
  public FetchServers get() {
    // The providers are read again on each call, so two FetchServers objects share a dependency
    // only if its provider returns the same instance. The argument order follows the FetchServers
    // constructor.
    return new FetchServers(
        getConfigurationProvider.get(),
        authRequestProvider.get(),
        serverErrorFunctionProvider.get());
  }

  public static Factory<FetchServers> create(
      Provider<GetConfiguration<VpnApiConfiguration>> getConfigurationProvider,
      Provider<ApiAuthRequest<ResponseError>> authRequestProvider,
      Provider<ServerErrorFunction> serverErrorFunctionProvider) {
    return new FetchServers_Factory(
        getConfigurationProvider, authRequestProvider, serverErrorFunctionProvider);
  }
}
