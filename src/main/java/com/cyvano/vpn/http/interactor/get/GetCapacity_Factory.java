/*
 * Dagger factory that builds GetCapacity from a GetDatabase and a CapacityDao pulled from their
 * providers.
 */
package com.cyvano.vpn.http.interactor.get;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.CapacityDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCapacity_Factory implements Factory<GetCapacity> {
  private final Provider<GetDatabase> getDatabaseProvider;
  private final Provider<CapacityDao> capacityDaoProvider;

  public GetCapacity_Factory(Provider<GetDatabase> getDatabaseProvider,
                             Provider<CapacityDao> capacityDaoProvider) {
    this.getDatabaseProvider = getDatabaseProvider;
    this.capacityDaoProvider = capacityDaoProvider;
  }

  @Override
  public GetCapacity get() {
    // Providers are queried on every get, database first and DAO second, and a fresh GetCapacity
    // is returned each time. Sharing of the dependencies rests on their providers.
    return new GetCapacity(getDatabaseProvider.get(), capacityDaoProvider.get());
  }

  public static Factory<GetCapacity> create(Provider<GetDatabase> getDatabaseProvider,
                                            Provider<CapacityDao> capacityDaoProvider) {
    return new GetCapacity_Factory(getDatabaseProvider, capacityDaoProvider);
  }
}
