/*
 * Builds ServerJoinDao objects for Dagger. Each get call takes a ServerDao from the provider,
 * passes it to the constructor, and then runs the members injector on the new object. Nothing is
 * cached, so every call returns a new ServerJoinDao.
 */
package com.cyvano.vpn.db.sqlite.dao;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ServerJoinDao_Factory implements Factory<ServerJoinDao> {
  private final MembersInjector<ServerJoinDao> serverJoinDaoMembersInjector;

  private final Provider<ServerDao> serverDaoProvider;

  public ServerJoinDao_Factory(
      MembersInjector<ServerJoinDao> serverJoinDaoMembersInjector,
      Provider<ServerDao> serverDaoProvider) {
    this.serverJoinDaoMembersInjector = serverJoinDaoMembersInjector;
    this.serverDaoProvider = serverDaoProvider;
  }

  @Override
  public ServerJoinDao get() {
    // serverDaoProvider.get() runs once per call, so whether ServerJoinDao objects share a
    // ServerDao depends on what that provider returns.
    return MembersInjectors.injectMembers(
        serverJoinDaoMembersInjector, new ServerJoinDao(serverDaoProvider.get()));
  }

  public static Factory<ServerJoinDao> create(
      MembersInjector<ServerJoinDao> serverJoinDaoMembersInjector,
      Provider<ServerDao> serverDaoProvider) {
    return new ServerJoinDao_Factory(serverJoinDaoMembersInjector, serverDaoProvider);
  }
}
