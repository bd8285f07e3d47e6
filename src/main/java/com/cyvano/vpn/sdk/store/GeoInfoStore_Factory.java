/*
 * Dagger Factory that yields GeoInfoStore objects, each built from the SharedPreferences the
 * stored provider returns at the moment get() is called.
 */
package com.cyvano.vpn.sdk.store;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeoInfoStore_Factory implements Factory<GeoInfoStore> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public GeoInfoStore_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public GeoInfoStore get() {
    // No caching takes place here, so each call returns a new store.
    return new GeoInfoStore(sharedPreferencesProvider.get());
  }

  /**
   * Static form of the constructor, with the result typed as Factory.
   */
  public static Factory<GeoInfoStore> create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new GeoInfoStore_Factory(sharedPreferencesProvider);
  }
}
