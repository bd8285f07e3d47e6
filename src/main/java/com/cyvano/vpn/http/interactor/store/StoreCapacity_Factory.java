/*
 * Dagger factory that creates a new StoreCapacity on each get() call from its GetDatabase and
 * CapacityDao providers.
 */
package com.cyvano.vpn.http.interactor.store;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.CapacityDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreCapacity_Factory implements Factory<StoreCapacity> {
  private final Provider<GetDatabase> getDatabaseProvider;

  private final Provider<CapacityDao> capacityDaoProvider;

  public StoreCapacity_Factory(
      Provider<GetDatabase> getDatabaseProvider, Provider<CapacityDao> capacityDaoProvider) {
    this.getDatabaseProvider = getDatabaseProvider;
    this.capacityDaoProvider = capacityDaoProvider;
  }

  @Override
  public StoreCapacity get() {
    // Both providers are queried on every get(), so whether two instances share dependencies
    // depends on how those providers are scoped.
    return new StoreCapacity(getDatabaseProvider.get(), capacityDaoProvider.get());
  }

  public static Factory<StoreCapacity> create(
      Provider<GetDatabase> getDatabaseProvider, Provider<CapacityDao> capacityDaoProvider) {
    return new StoreCapacity_Factory(getDatabaseProvider, capacityDaoProvider);
  }
}
