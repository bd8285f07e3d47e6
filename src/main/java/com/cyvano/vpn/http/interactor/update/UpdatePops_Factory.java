/*
 * Dagger factory that builds a new UpdatePops on each get from providers of StorePops, GetDatabase
 * and PopDao.
 */
package com.cyvano.vpn.http.interactor.update;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.PopDao;
import com.cyvano.vpn.http.interactor.store.StorePops;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePops_Factory implements Factory<UpdatePops> {
  private final Provider<StorePops> storePopsProvider;

  private final Provider<GetDatabase> getDatabaseProvider;

  private final Provider<PopDao> popDaoProvider;

  public UpdatePops_Factory(
      Provider<StorePops> storePopsProvider,
      Provider<GetDatabase> getDatabaseProvider,
      Provider<PopDao> popDaoProvider) {
    this.storePopsProvider = storePopsProvider;
    this.getDatabaseProvider = getDatabaseProvider;
    this.popDaoProvider = popDaoProvider;
  }

  @Override
  public UpdatePops get() {
    // Arguments follow the UpdatePops constructor order: store, database, then DAO. A change to
    // that signature must be repeated here, and because every parameter type is distinct, the
    // compiler flags a mismatch.
    return new UpdatePops(storePopsProvider.get(), getDatabaseProvider.get(), popDaoProvider.get());
  }

  public static Factory<UpdatePops> create(
      Provider<StorePops> storePopsProvider,
      Provider<GetDatabase> getDatabaseProvider,
      Provider<PopDao> popDaoProvider) {
    return new UpdatePops_Factory(storePopsProvider, getDatabaseProvider, popDaoProvider);
  }
}
