/*
 * Dagger factory for FetchIpGeo. get() combines an IpGeoConfiguration source, an ApiRequest typed
 * on ResponseError (not the ApiAuthRequest used by the server and protocol fetchers) and an
 * IpGeoUpdateFunction into a new FetchIpGeo. create() only keeps the providers.
 */
package com.cyvano.vpn.http.api.ipgeo;

import com.cyvano.http.api.ApiRequest;
import com.cyvano.http.api.GetConfiguration;
import com.cyvano.vpn.http.api.model.auth.ResponseError;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchIpGeo_Factory implements Factory<FetchIpGeo> {
  private final Provider<GetConfiguration<IpGeoConfiguration>> getConfigurationProvider;
  private final Provider<ApiRequest<ResponseError>> apiRequestProvider;
  private final Provider<IpGeoUpdateFunction> ipGeoUpdateFunctionProvider;

  public FetchIpGeo_Factory(
      Provider<GetConfiguration<IpGeoConfiguration>> getConfigurationProvider,
      Provider<ApiRequest<ResponseError>> apiRequestProvider,
      Provider<IpGeoUpdateFunction> ipGeoUpdateFunctionProvider) {
    this.getConfigurationProvider = getConfigurationProvider;
    this.apiRequestProvider = apiRequestProvider;
    this.ipGeoUpdateFunctionProvider = ipGeoUpdateFunctionProvider;
  }

  @Override
  public FetchIpGeo get() {
    // Each get() queries all three providers again and passes their values in the order the
    // FetchIpGeo constructor declares.
    return new FetchIpGeo(
        getConfigurationProvider.get(),
        apiRequestProvider.get(),
        ipGeoUpdateFunctionProvider.get());
  }

  public static Factory<FetchIpGeo> create(
      Provider<GetConfiguration<IpGeoConfiguration>> getConfigurationProvider,
      Provider<ApiRequest<ResponseError>> apiRequestProvider,
      Provider<IpGeoUpdateFunction> ipGeoUpdateFunctionProvider) {
    return new FetchIpGeo_Factory(
        getConfigurationProvider, apiRequestProvider, ipGeoUpdateFunctionProvider);
  }
}
