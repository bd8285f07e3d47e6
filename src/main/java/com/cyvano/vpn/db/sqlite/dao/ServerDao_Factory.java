/*
 * Builds ServerDao objects for Dagger: each get call makes a new ServerDao with its no-argument
 * constructor and runs the stored members injector on it, so any injected fields are set before it
 * is returned.
 */
package com.cyvano.vpn.db.sqlite.dao;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ServerDao_Factory implements Factory<ServerDao> {
  private final MembersInjector<ServerDao> serverDaoMembersInjector;

  public ServerDao_Factory(MembersInjector<ServerDao> serverDaoMembersInjector) {
    this.serverDaoMembersInjector = serverDaoMembersInjector;
  }

  @Override
  public ServerDao get() {
    return MembersInjectors.injectMembers(serverDaoMembersInjector, new ServerDao());
  }

  public static Factory<ServerDao> create(MembersInjector<ServerDao> serverDaoMembersInjector) {
    return new ServerDao_Factory(serverDaoMembersInjector);
  }
}
