/*
 * Hands VpnSdkModule's SharedPreferences to dependency injection through the Factory interface;
 * create and the constructor build the same wrapper around one module.
 */
package com.cyvano.vpn.sdk.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SharedPreferences. Nothing is held here, so every get() calls provideSharedPreferences again.
 */
public final class VpnSdkModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final VpnSdkModule module;

  public VpnSdkModule_ProvideSharedPreferencesFactory(VpnSdkModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    // A null from provideSharedPreferences throws here with this message rather than reaching
    // whatever asked for the preferences.
    return Preconditions.checkNotNull(
        module.provideSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(VpnSdkModule module) {
    return new VpnSdkModule_ProvideSharedPreferencesFactory(module);
  }
}
