/*
 * Dagger factory for the MigrationManager binding, which takes no inputs; get() calls
 * AppModule.provideMigrationManager each time.
 */
package com.dorvanex.vpn.di;

import com.cyvano.db.sqlite.MigrationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideMigrationManagerFactory implements Factory<MigrationManager> {
  private final AppModule module;

  public AppModule_ProvideMigrationManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MigrationManager get() {  return Preconditions.checkNotNull(
          module.provideMigrationManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MigrationManager> create(AppModule module) {
    return new AppModule_ProvideMigrationManagerFactory(module);
  }

  /**
   * Proxies {@link AppModule#provideMigrationManager()}
   */
  public static MigrationManager proxyProvideMigrationManager(AppModule instance) {
    // Skips the null check that get() performs.
    return instance.provideMigrationManager();
  }
}
