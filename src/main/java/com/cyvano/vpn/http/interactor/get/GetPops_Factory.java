/*
 * Dagger factory that builds GetPops from a GetDatabase and a PopJoinDao pulled from their
 * providers.
 */
package com.cyvano.vpn.http.interactor.get;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.PopJoinDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPops_Factory implements Factory<GetPops> {
  private final Provider<GetDatabase> getDatabaseProvider;
  private final Provider<PopJoinDao> popJoinDaoProvider;

  public GetPops_Factory(Provider<GetDatabase> getDatabaseProvider,
                         Provider<PopJoinDao> popJoinDaoProvider) {
    this.getDatabaseProvider = getDatabaseProvider;
    this.popJoinDaoProvider = popJoinDaoProvider;
  }

  @Override
  public GetPops get() {
    // Both providers are asked on every get, database first, and a new GetPops is returned each
    // time; sharing depends on the providers' scope.
    return new GetPops(getDatabaseProvider.get(), popJoinDaoProvider.get());
  }

  public static Factory<GetPops> create(Provider<GetDatabase> getDatabaseProvider,
                                        Provider<PopJoinDao> popJoinDaoProvider) {
    return new GetPops_Factory(getDatabaseProvider, popJoinDaoProvider);
  }
}
