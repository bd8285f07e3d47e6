/*
 * Supplies PopJoinDao instances for dependency injection. Each get() call builds a new PopJoinDao
 * around a PopDao taken from the provider, then runs it through the members injector before
 * returning it. create() is a static shorthand for the constructor.
 */
package com.cyvano.vpn.db.sqlite.dao;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PopJoinDao_Factory implements Factory<PopJoinDao> {
  private final MembersInjector<PopJoinDao> popJoinDaoMembersInjector;
  private final Provider<PopDao> popDaoProvider;

  public PopJoinDao_Factory(
      MembersInjector<PopJoinDao> popJoinDaoMembersInjector, Provider<PopDao> popDaoProvider) {
    this.popJoinDaoMembersInjector = popJoinDaoMembersInjector;
    this.popDaoProvider = popDaoProvider;
  }

  @Override
  public PopJoinDao get() {
    return MembersInjectors.injectMembers(
        popJoinDaoMembersInjector, new PopJoinDao(popDaoProvider.get()));
  }

  public static Factory<PopJoinDao> create(
      MembersInjector<PopJoinDao> popJoinDaoMembersInjector, Provider<PopDao> popDaoProvider) {
    return new PopJoinDao_Factory(popJoinDaoMembersInjector, popDaoProvider);
  }
}
