/*
 * Dagger factory that builds a new UpdateAllFunction around an UpdateDatabase taken from its
 * provider on every get call.
 */
package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.http.interactor.update.UpdateDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateAllFunction_Factory implements Factory<UpdateAllFunction> {
  private final Provider<UpdateDatabase> updateDatabaseProvider;

  public UpdateAllFunction_Factory(Provider<UpdateDatabase> updateDatabaseProvider) {
    this.updateDatabaseProvider = updateDatabaseProvider;
  }

  @Override
  public UpdateAllFunction get() {
    // UpdateDatabase is fetched at this moment, not when the factory is created.
    return new UpdateAllFunction(updateDatabaseProvider.get());
  }

  public static Factory<UpdateAllFunction> create(Provider<UpdateDatabase> updateDatabaseProvider) {
    return new UpdateAllFunction_Factory(updateDatabaseProvider);
  }
}
