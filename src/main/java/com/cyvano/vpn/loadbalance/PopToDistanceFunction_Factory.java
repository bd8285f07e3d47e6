/*
 * Builds a PopToDistanceFunction from a GeoInfo provider: each get() fetches GeoInfo from the
 * provider and returns a new instance, and create() only wraps the provider.
 */
package com.cyvano.vpn.loadbalance;

import com.cyvano.vpn.http.api.GeoInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopToDistanceFunction_Factory implements Factory<PopToDistanceFunction> {
  private final Provider<GeoInfo> geoInfoProvider;

  public PopToDistanceFunction_Factory(Provider<GeoInfo> geoInfoProvider) {
    this.geoInfoProvider = geoInfoProvider;
  }

  @Override
  public PopToDistanceFunction get() {
    return new PopToDistanceFunction(geoInfoProvider.get());
  }

  public static Factory<PopToDistanceFunction> create(Provider<GeoInfo> geoInfoProvider) {
    return new PopToDistanceFunction_Factory(geoInfoProvider);
  }
}
