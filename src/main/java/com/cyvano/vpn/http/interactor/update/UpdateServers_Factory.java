/*
 * Dagger factory for UpdateServers that builds each instance from providers of GetDatabase,
 * StoreServers and ServerDao.
 */
package com.cyvano.vpn.http.interactor.update;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.ServerDao;
import com.cyvano.vpn.http.interactor.store.StoreServers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateServers_Factory implements Factory<UpdateServers> {
  private final Provider<GetDatabase> getDatabaseProvider;

  private final Provider<StoreServers> storeServersProvider;

  private final Provider<ServerDao> serverDaoProvider;

  public UpdateServers_Factory(
      Provider<GetDatabase> getDatabaseProvider,
      Provider<StoreServers> storeServersProvider,
      Provider<ServerDao> serverDaoProvider) {
    this.getDatabaseProvider = getDatabaseProvider;
    this.storeServersProvider = storeServersProvider;
    this.serverDaoProvider = serverDaoProvider;
  }

  @Override
  public UpdateServers get() {
    // Each get draws a value from all three providers, so UpdateServers objects share dependencies
    // only if those providers return shared instances.
    return new UpdateServers(
        getDatabaseProvider.get(), storeServersProvider.get(), serverDaoProvider.get());
  }

  public static Factory<UpdateServers> create(
      Provider<GetDatabase> getDatabaseProvider,
      Provider<StoreServers> storeServersProvider,
      Provider<ServerDao> serverDaoProvider) {
    return new UpdateServers_Factory(getDatabaseProvider, storeServersProvider, serverDaoProvider);
  }

  /**
   * Builds UpdateServers directly from dependencies the caller has already obtained. It can reach
   * the package-private constructor because it is in the same package.
   */
  public static UpdateServers newUpdateServers(
      GetDatabase getDatabase, StoreServers storeServers, ServerDao serverDao) {
    return new UpdateServers(getDatabase, storeServers, serverDao);
  }
}
