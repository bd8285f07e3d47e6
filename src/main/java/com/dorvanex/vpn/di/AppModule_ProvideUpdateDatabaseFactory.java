/*
 * Dagger factory for the UpdateDatabase binding. Each get() resolves an UpdateDatabase from the
 * injected provider and passes it to AppModule.provideUpdateDatabase, whose return value becomes
 * this binding.
 */
package com.dorvanex.vpn.di;

import com.cyvano.vpn.http.interactor.update.UpdateDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUpdateDatabaseFactory
    implements Factory<UpdateDatabase> {
  private final AppModule module;

  /**
   * Supplies the UpdateDatabase handed to the module; it is wired in by the component at
   * construction.
   */
  private final Provider<UpdateDatabase> updateDatabaseProvider;

  public AppModule_ProvideUpdateDatabaseFactory(
      AppModule module,
      Provider<UpdateDatabase> updateDatabaseProvider) {
    this.module = module;
    this.updateDatabaseProvider = updateDatabaseProvider;
  }

  /**
   * The inner value is resolved on every call before the module runs; a null module result throws
   * NullPointerException.
   */
  @Override
  public UpdateDatabase get() {  return Preconditions.checkNotNull(
          module.provideUpdateDatabase(updateDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpdateDatabase> create(
      AppModule module,
      Provider<UpdateDatabase> updateDatabaseProvider) {
    return new AppModule_ProvideUpdateDatabaseFactory(module, updateDatabaseProvider);
  }

  /**
   * Proxies {@link AppModule#provideUpdateDatabase(UpdateDatabase)}
   */
  public static UpdateDatabase proxyProvideUpdateDatabase(AppModule instance,
      UpdateDatabase updateDatabase) {
    // Passes a caller-supplied UpdateDatabase straight to the module without the null check get()
    // applies.
    return instance.provideUpdateDatabase(updateDatabase);
  }
}
