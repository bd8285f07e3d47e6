/*
 * Dagger factory for the IDatabase binding, taking no inputs: get() calls
 * AppModule.provideDatabase on each call.
 */
package com.dorvanex.vpn.di;

import com.cyvano.db.sqlite.IDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDatabaseFactory implements Factory<IDatabase> {
  private final AppModule module;

  public AppModule_ProvideDatabaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IDatabase get() {  return Preconditions.checkNotNull(
          module.provideDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IDatabase> create(AppModule module) {
    return new AppModule_ProvideDatabaseFactory(module);
  }

  /**
   * Proxies {@link AppModule#provideDatabase()}
   */
  public static IDatabase proxyProvideDatabase(AppModule instance) {
    return instance.provideDatabase();
  }
}
