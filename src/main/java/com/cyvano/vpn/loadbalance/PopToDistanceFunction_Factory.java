package com.cyvano.vpn.loadbalance;

import com.cyvano.vpn.http.api.GeoInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new PopToDistanceFunction on every get() call, with whatever GeoInfo the provider
 * returns then.
 */
public final class PopToDistanceFunction_Factory implements Factory<PopToDistanceFunction> {
  private final Provider<GeoInfo> geoSettingsProvider;

  public PopToDistanceFunction_Factory(Provider<GeoInfo> geoSettingsProvider) {
    this.geoSettingsProvider = geoSettingsProvider;
  }

  @Override
  public PopToDistanceFunction get() {
    return new PopToDistanceFunction(geoSettingsProvider.get());
  }

  /**
   * Static entry point, same as calling the constructor.
   */
  public static Factory<PopToDistanceFunction> create(Provider<GeoInfo> geoSettingsProvider) {
    return new PopToDistanceFunction_Factory(geoSettingsProvider);
  }
}
