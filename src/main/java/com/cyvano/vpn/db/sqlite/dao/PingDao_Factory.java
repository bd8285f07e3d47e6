/*
 * Dagger wiring for PingDao: both create() and the constructor only store the given members
 * injector, which get() applies later.
 */
package com.cyvano.vpn.db.sqlite.dao;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory; each get() creates and member-injects a new PingDao.
 */
public final class PingDao_Factory implements Factory<PingDao> {
  private final MembersInjector<PingDao> pingDaoMembersInjector;

  public PingDao_Factory(MembersInjector<PingDao> pingDaoMembersInjector) {
    this.pingDaoMembersInjector = pingDaoMembersInjector;
  }

  @Override
  public PingDao get() {
    return MembersInjectors.injectMembers(pingDaoMembersInjector, new PingDao());
  }

  public static Factory<PingDao> create(MembersInjector<PingDao> pingDaoMembersInjector) {
    return new PingDao_Factory(pingDaoMembersInjector);
  }
}
