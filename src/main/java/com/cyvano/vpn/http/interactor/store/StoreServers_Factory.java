/*
 * Dagger factory that builds a StoreServers from a ServerDao and a GetDatabase. Each call to get
 * asks both providers again and passes their values straight to the constructor, so instances are
 * shared only if those providers return shared objects.
 */
package com.cyvano.vpn.http.interactor.store;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.ServerDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreServers_Factory implements Factory<StoreServers> {
  private final Provider<ServerDao> serverDaoProvider;

  private final Provider<GetDatabase> getDatabaseProvider;

  public StoreServers_Factory(
      Provider<ServerDao> serverDaoProvider, Provider<GetDatabase> getDatabaseProvider) {
    this.serverDaoProvider = serverDaoProvider;
    this.getDatabaseProvider = getDatabaseProvider;
  }

  @Override
  public StoreServers get() {
    return new StoreServers(serverDaoProvider.get(), getDatabaseProvider.get());
  }

  public static Factory<StoreServers> create(
      Provider<ServerDao> serverDaoProvider, Provider<GetDatabase> getDatabaseProvider) {
    return new StoreServers_Factory(serverDaoProvider, getDatabaseProvider);
  }
}
