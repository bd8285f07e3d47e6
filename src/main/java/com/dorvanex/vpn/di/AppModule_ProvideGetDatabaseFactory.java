/*
 * Dagger factory for the GetDatabase binding. Each get() resolves a Context, an IDatabase and a
 * MigrationManager from their providers and passes them to AppModule.provideGetDatabase. The
 * IDatabase and MigrationManager inputs are themselves bindings, such as those built by
 * AppModule_ProvideDatabaseFactory and AppModule_ProvideMigrationManagerFactory, so building a
 * GetDatabase pulls those through first.
 */
package com.dorvanex.vpn.di;

import android.content.Context;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.db.sqlite.IDatabase;
import com.cyvano.db.sqlite.MigrationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGetDatabaseFactory implements Factory<GetDatabase> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the database handed to provideGetDatabase.
   */
  private final Provider<IDatabase> databaseProvider;

  /**
   * Supplies the migration manager handed to provideGetDatabase.
   */
  private final Provider<MigrationManager> migrationManagerProvider;

  public AppModule_ProvideGetDatabaseFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<IDatabase> databaseProvider,
      Provider<MigrationManager> migrationManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.migrationManagerProvider = migrationManagerProvider;
  }

  /**
   * Providers are read left to right, Context, database, then migration manager; any null result
   * from the module throws NullPointerException.
   */
  @Override
  public GetDatabase get() {  return Preconditions.checkNotNull(
          module.provideGetDatabase(contextProvider.get(), databaseProvider.get(), migrationManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetDatabase> create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<IDatabase> databaseProvider,
      Provider<MigrationManager> migrationManagerProvider) {
    return new AppModule_ProvideGetDatabaseFactory(module, contextProvider, databaseProvider, migrationManagerProvider);
  }

  /**
   * Proxies {@link AppModule#provideGetDatabase(Context, IDatabase, MigrationManager)}
   */
  public static GetDatabase proxyProvideGetDatabase(AppModule instance, Context context,
      IDatabase database, MigrationManager migrationManager) {
    // Direct call to the module with caller-supplied arguments, with no null check on the result.
    return instance.provideGetDatabase(context, database, migrationManager);
  }
}
