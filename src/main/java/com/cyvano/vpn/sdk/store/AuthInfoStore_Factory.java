/*
 * Dagger Factory for AuthInfoStore: it keeps the SharedPreferences provider given at construction
 * and hands a freshly resolved instance to a new store every time get() runs.
 */
package com.cyvano.vpn.sdk.store;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthInfoStore_Factory implements Factory<AuthInfoStore> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AuthInfoStore_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AuthInfoStore get() {
    // Each call yields a separate store, because no instance is cached in this class.
    return new AuthInfoStore(sharedPreferencesProvider.get());
  }

  /**
   * Same as calling the constructor, exposed as a static method returning the Factory type.
   */
  public static Factory<AuthInfoStore> create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AuthInfoStore_Factory(sharedPreferencesProvider);
  }
}
