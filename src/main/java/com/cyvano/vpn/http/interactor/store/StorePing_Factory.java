/*
 * Dagger factory for StorePing; each get() builds a new instance from the current GetDatabase and
 * PingDao providers.
 */
package com.cyvano.vpn.http.interactor.store;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.PingDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorePing_Factory implements Factory<StorePing> {
  private final Provider<GetDatabase> getDatabaseProvider;

  private final Provider<PingDao> pingDaoProvider;

  public StorePing_Factory(
      Provider<GetDatabase> getDatabaseProvider, Provider<PingDao> pingDaoProvider) {
    this.getDatabaseProvider = getDatabaseProvider;
    this.pingDaoProvider = pingDaoProvider;
  }

  @Override
  public StorePing get() {
    // StorePing takes the database first and the DAO second, which matches this call; the
    // constructor assigns the fields in the reverse order, which does not change behaviour.
    return new StorePing(getDatabaseProvider.get(), pingDaoProvider.get());
  }

  public static Factory<StorePing> create(
      Provider<GetDatabase> getDatabaseProvider, Provider<PingDao> pingDaoProvider) {
    return new StorePing_Factory(getDatabaseProvider, pingDaoProvider);
  }
}
