/*
 * Dagger factory that builds a new StorePops on each get() from a PopDao provider and a
 * GetDatabase provider.
 */
package com.cyvano.vpn.http.interactor.store;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.PopDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorePops_Factory implements Factory<StorePops> {
  private final Provider<PopDao> popDaoProvider;

  private final Provider<GetDatabase> getDatabaseProvider;

  public StorePops_Factory(Provider<PopDao> popDaoProvider, Provider<GetDatabase> getDatabaseProvider) {
    this.popDaoProvider = popDaoProvider;
    this.getDatabaseProvider = getDatabaseProvider;
  }

  @Override
  public StorePops get() {
    // The order here is DAO then database, matching the StorePops constructor; if that
    // constructor's parameter order changes, this call must change too.
    return new StorePops(popDaoProvider.get(), getDatabaseProvider.get());
  }

  public static Factory<StorePops> create(Provider<PopDao> popDaoProvider, Provider<GetDatabase> getDatabaseProvider) {
    return new StorePops_Factory(popDaoProvider, getDatabaseProvider);
  }
}
