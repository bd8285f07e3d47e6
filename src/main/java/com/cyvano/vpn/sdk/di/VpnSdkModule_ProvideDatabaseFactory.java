/*
 * Hands out the IDatabase from VpnSdkModule.provideDatabase, calling that method with no arguments
 * on every get.
 */
package com.cyvano.vpn.sdk.di;

import com.cyvano.db.sqlite.IDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VpnSdkModule_ProvideDatabaseFactory implements Factory<IDatabase> {
  private final VpnSdkModule module;

  public VpnSdkModule_ProvideDatabaseFactory(VpnSdkModule module) {
    this.module = module;
  }

  @Override
  public IDatabase get() {
    // A null database is turned into a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IDatabase> create(VpnSdkModule module) {
    return new VpnSdkModule_ProvideDatabaseFactory(module);
  }
}
