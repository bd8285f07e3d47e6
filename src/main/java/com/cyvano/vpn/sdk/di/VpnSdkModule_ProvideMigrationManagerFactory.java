/*
 * Hands out the MigrationManager from VpnSdkModule.provideMigrationManager, calling that method
 * with no arguments each time get runs.
 */
package com.cyvano.vpn.sdk.di;

import com.cyvano.db.sqlite.MigrationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VpnSdkModule_ProvideMigrationManagerFactory implements Factory<MigrationManager> {
  private final VpnSdkModule module;

  public VpnSdkModule_ProvideMigrationManagerFactory(VpnSdkModule module) {
    this.module = module;
  }

  @Override
  public MigrationManager get() {
    // A null MigrationManager is turned into a NullPointerException with the message below, not
    // returned.
    return Preconditions.checkNotNull(
        module.provideMigrationManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MigrationManager> create(VpnSdkModule module) {
    return new VpnSdkModule_ProvideMigrationManagerFactory(module);
  }
}
