/*
 * Dagger factory that creates a new PopDao on each get() call and runs the members injector on it
 * before returning it. Nothing is shared between calls.
 */
package com.cyvano.vpn.db.sqlite.dao;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PopDao_Factory implements Factory<PopDao> {
  private final MembersInjector<PopDao> popDaoMembersInjector;

  public PopDao_Factory(MembersInjector<PopDao> popDaoMembersInjector) {
    this.popDaoMembersInjector = popDaoMembersInjector;
  }

  @Override
  public PopDao get() {
    return MembersInjectors.injectMembers(popDaoMembersInjector, new PopDao());
  }

  public static Factory<PopDao> create(MembersInjector<PopDao> popDaoMembersInjector) {
    return new PopDao_Factory(popDaoMembersInjector);
  }
}
