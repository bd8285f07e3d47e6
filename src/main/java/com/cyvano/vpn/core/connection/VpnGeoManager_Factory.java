/*
 * Dagger factory that builds a VpnGeoManager from a GeoInfo provider and a FetchIpGeo provider. It
 * keeps both providers and resolves them only when get() runs.
 */
package com.cyvano.vpn.core.connection;

import com.cyvano.vpn.http.api.GeoInfo;
import com.cyvano.vpn.http.api.ipgeo.FetchIpGeo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VpnGeoManager_Factory implements Factory<VpnGeoManager> {
  private final Provider<GeoInfo> geoInfoProvider;

  private final Provider<FetchIpGeo> fetchIpGeoProvider;

  public VpnGeoManager_Factory(
      Provider<GeoInfo> geoInfoProvider, Provider<FetchIpGeo> fetchIpGeoProvider) {
    this.geoInfoProvider = geoInfoProvider;
    this.fetchIpGeoProvider = fetchIpGeoProvider;
  }

  /**
   * Each call resolves both providers, GeoInfo first and then FetchIpGeo, and returns a fresh
   * VpnGeoManager.
   */
  @Override
  public VpnGeoManager get() {
    return new VpnGeoManager(geoInfoProvider.get(), fetchIpGeoProvider.get());
  }

  public static Factory<VpnGeoManager> create(
      Provider<GeoInfo> geoInfoProvider, Provider<FetchIpGeo> fetchIpGeoProvider) {
    return new VpnGeoManager_Factory(geoInfoProvider, fetchIpGeoProvider);
  }
}
