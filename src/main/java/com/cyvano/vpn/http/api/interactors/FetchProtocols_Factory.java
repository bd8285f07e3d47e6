/*
 * Supplies FetchProtocols to Dagger through constructor injection. get() asks each of three
 * providers for a value and passes the values to a new FetchProtocols: a VpnApiConfiguration
 * source, an authenticated request helper typed on ResponseError, and a ProtocolErrorFunction. No
 * members injector is used, so the constructor alone sets the object up.
 */
package com.cyvano.vpn.http.api.interactors;

import com.cyvano.http.api.ApiAuthRequest;
import com.cyvano.http.api.GetConfiguration;
import com.cyvano.vpn.http.api.VpnApiConfiguration;
import com.cyvano.vpn.http.api.error.ProtocolErrorFunction;
import com.cyvano.vpn.http.api.model.auth.ResponseError;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchProtocols_Factory implements Factory<FetchProtocols> {
  private final Provider<GetConfiguration<VpnApiConfiguration>> getConfigurationProvider;
  private final Provider<ApiAuthRequest<ResponseError>> authRequestProvider;
  private final Provider<ProtocolErrorFunction> protocolErrorFunctionProvider;

  public FetchProtocols_Factory(
      Provider<GetConfiguration<VpnApiConfiguration>> getConfigurationProvider,
      Provider<ApiAuthRequest<ResponseError>> authRequestProvider,
      Provider<ProtocolErrorFunction> protocolErrorFunctionProvider) {
    this.getConfigurationProvider = getConfigurationProvider;
    this.authRequestProvider = authRequestProvider;
    this.protocolErrorFunctionProvider = protocolErrorFunctionProvider;
  }

  @Override
  public FetchProtocols get() {
    // Providers are queried on every get(), so each FetchProtocols gets whatever instances they
    // return at that moment. The order of the arguments must match the FetchProtocols constructor.
    return new FetchProtocols(
        getConfigurationProvider.get(),
        authRequestProvider.get(),
        protocolErrorFunctionProvider.get());
  }

  public static Factory<FetchProtocols> create(
      Provider<GetConfiguration<VpnApiConfiguration>> getConfigurationProvider,
      Provider<ApiAuthRequest<ResponseError>> authRequestProvider,
      Provider<ProtocolErrorFunction> protocolErrorFunctionProvider) {
    return new FetchProtocols_Factory(
        getConfigurationProvider, authRequestProvider, protocolErrorFunctionProvider);
  }
}
