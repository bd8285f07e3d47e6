/*
 * Dagger factory that builds GetPings from a GetDatabase and a PingDao pulled from their
 * providers.
 */
package com.cyvano.vpn.http.interactor.get;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.PingDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPings_Factory implements Factory<GetPings> {
  private final Provider<GetDatabase> getDatabaseProvider;
  private final Provider<PingDao> pingDaoProvider;

  public GetPings_Factory(Provider<GetDatabase> getDatabaseProvider,
                          Provider<PingDao> pingDaoProvider) {
    this.getDatabaseProvider = getDatabaseProvider;
    this.pingDaoProvider = pingDaoProvider;
  }

  @Override
  public GetPings get() {
    // Both providers are asked on every get, database first, and a new GetPings is returned each
    // time.
    return new GetPings(getDatabaseProvider.get(), pingDaoProvider.get());
  }

  public static Factory<GetPings> create(Provider<GetDatabase> getDatabaseProvider,
                                         Provider<PingDao> pingDaoProvider) {
    return new GetPings_Factory(getDatabaseProvider, pingDaoProvider);
  }
}
