/*
 * Builds DeviceInfoStore objects for Dagger by resolving the held SharedPreferences provider on
 * each get() call and passing the preferences to the store's constructor.
 */
package com.cyvano.vpn.sdk.store;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceInfoStore_Factory implements Factory<DeviceInfoStore> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DeviceInfoStore_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DeviceInfoStore get() {
    // A new store is made on every call; this class keeps no instance of its own.
    return new DeviceInfoStore(sharedPreferencesProvider.get());
  }

  /**
   * Static equivalent of the constructor, returning the instance typed as Factory.
   */
  public static Factory<DeviceInfoStore> create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DeviceInfoStore_Factory(sharedPreferencesProvider);
  }
}
