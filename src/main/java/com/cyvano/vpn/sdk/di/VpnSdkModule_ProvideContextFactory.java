/*
 * Hands VpnSdkModule's Context to dependency injection through the Factory interface; create and
 * the constructor build the same wrapper.
 */
package com.cyvano.vpn.sdk.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Context. Nothing is held here, so every get() calls provideContext again.
 */
public final class VpnSdkModule_ProvideContextFactory implements Factory<Context> {
  private final VpnSdkModule module;

  public VpnSdkModule_ProvideContextFactory(VpnSdkModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // A null from provideContext fails here with this message instead of reaching whatever asked
    // for a Context.
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(VpnSdkModule module) {
    return new VpnSdkModule_ProvideContextFactory(module);
  }
}
