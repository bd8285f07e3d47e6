/*
 * Dagger factory for GetServers: each get() builds a new instance from whatever GetDatabase and
 * ServerJoinDao its two providers currently return.
 */
package com.cyvano.vpn.http.interactor.get;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.ServerJoinDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetServers_Factory implements Factory<GetServers> {
  private final Provider<GetDatabase> getDatabaseProvider;

  private final Provider<ServerJoinDao> serverJoinDaoProvider;

  public GetServers_Factory(
      Provider<GetDatabase> getDatabaseProvider, Provider<ServerJoinDao> serverJoinDaoProvider) {
    this.getDatabaseProvider = getDatabaseProvider;
    this.serverJoinDaoProvider = serverJoinDaoProvider;
  }

  @Override
  public GetServers get() {
    // The GetServers constructor is public, so this factory has no static construction proxy; the
    // parameter order is database, then DAO.
    return new GetServers(getDatabaseProvider.get(), serverJoinDaoProvider.get());
  }

  public static Factory<GetServers> create(
      Provider<GetDatabase> getDatabaseProvider, Provider<ServerJoinDao> serverJoinDaoProvider) {
    return new GetServers_Factory(getDatabaseProvider, serverJoinDaoProvider);
  }
}
