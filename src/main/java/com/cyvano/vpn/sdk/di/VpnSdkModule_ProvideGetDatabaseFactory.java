/*
 * Builds a GetDatabase by passing a Context, an IDatabase and a MigrationManager, each taken from
 * its own Provider, to VpnSdkModule.provideGetDatabase. All three are resolved afresh inside every
 * get call; the constructor and create only keep references. A null from the module is rejected
 * with a NullPointerException.
 */
package com.cyvano.vpn.sdk.di;

import android.content.Context;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.db.sqlite.IDatabase;
import com.cyvano.db.sqlite.MigrationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VpnSdkModule_ProvideGetDatabaseFactory implements Factory<GetDatabase> {
  private final VpnSdkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IDatabase> databaseProvider;

  private final Provider<MigrationManager> migrationManagerProvider;

  public VpnSdkModule_ProvideGetDatabaseFactory(
      VpnSdkModule module,
      Provider<Context> contextProvider,
      Provider<IDatabase> databaseProvider,
      Provider<MigrationManager> migrationManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.migrationManagerProvider = migrationManagerProvider;
  }

  @Override
  public GetDatabase get() {
    // Java evaluates the arguments left to right, so the Context is resolved before the IDatabase
    // and the IDatabase before the MigrationManager. Any side effect those providers have happens
    // in that order. The module method runs only after all three have been resolved.
    return Preconditions.checkNotNull(
        module.provideGetDatabase(
            contextProvider.get(), databaseProvider.get(), migrationManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetDatabase> create(
      VpnSdkModule module,
      Provider<Context> contextProvider,
      Provider<IDatabase> databaseProvider,
      Provider<MigrationManager> migrationManagerProvider) {
    return new VpnSdkModule_ProvideGetDatabaseFactory(
        module, contextProvider, databaseProvider, migrationManagerProvider);
  }
}
