/*
 * Supplies AccountInfoStore objects to a Dagger graph: it holds a SharedPreferences provider and,
 * on each get() call, resolves it and wraps the result in a new store.
 */
package com.cyvano.vpn.sdk.store;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountInfoStore_Factory implements Factory<AccountInfoStore> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AccountInfoStore_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AccountInfoStore get() {
    // Nothing is cached here, so each call resolves the provider again and returns a distinct
    // store.
    return new AccountInfoStore(sharedPreferencesProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor but is typed as the Factory
   * interface.
   */
  public static Factory<AccountInfoStore> create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AccountInfoStore_Factory(sharedPreferencesProvider);
  }
}
