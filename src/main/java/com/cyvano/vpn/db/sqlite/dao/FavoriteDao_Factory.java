package com.cyvano.vpn.db.sqlite.dao;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory that creates a new FavoriteDao on each get() call and runs the members injector
 * on it before returning it. No instance is shared between calls.
 */
public final class FavoriteDao_Factory implements Factory<FavoriteDao> {
  private final MembersInjector<FavoriteDao> favoriteDaoMembersInjector;

  public FavoriteDao_Factory(MembersInjector<FavoriteDao> favoriteDaoMembersInjector) {
    this.favoriteDaoMembersInjector = favoriteDaoMembersInjector;
  }

  @Override
  public FavoriteDao get() {
    return MembersInjectors.injectMembers(favoriteDaoMembersInjector, new FavoriteDao());
  }

  public static Factory<FavoriteDao> create(MembersInjector<FavoriteDao> favoriteDaoMembersInjector) {
    return new FavoriteDao_Factory(favoriteDaoMembersInjector);
  }
}
