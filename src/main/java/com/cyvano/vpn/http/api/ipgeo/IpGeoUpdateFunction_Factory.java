/*
 * Dagger factory for IpGeoUpdateFunction. Each get() constructs a new function around the GeoInfo
 * its provider returns at that call, and create() only stores the provider.
 */
package com.cyvano.vpn.http.api.ipgeo;

import com.cyvano.vpn.http.api.GeoInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IpGeoUpdateFunction_Factory implements Factory<IpGeoUpdateFunction> {
  private final Provider<GeoInfo> geoInfoProvider;

  public IpGeoUpdateFunction_Factory(Provider<GeoInfo> geoInfoProvider) {
    this.geoInfoProvider = geoInfoProvider;
  }

  @Override
  public IpGeoUpdateFunction get() {
    return new IpGeoUpdateFunction(geoInfoProvider.get());
  }

  public static Factory<IpGeoUpdateFunction> create(Provider<GeoInfo> geoInfoProvider) {
    return new IpGeoUpdateFunction_Factory(geoInfoProvider);
  }
}
