/*
 * Dagger factory that creates a new CapacityDao on each get() call and runs the members injector
 * on it before returning it. No instance is shared between calls.
 */
package com.cyvano.vpn.db.sqlite.dao;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CapacityDao_Factory implements Factory<CapacityDao> {
  private final MembersInjector<CapacityDao> capacityDaoMembersInjector;

  public CapacityDao_Factory(MembersInjector<CapacityDao> capacityDaoMembersInjector) {
    this.capacityDaoMembersInjector = capacityDaoMembersInjector;
  }

  @Override
  public CapacityDao get() {
    return MembersInjectors.injectMembers(capacityDaoMembersInjector, new CapacityDao());
  }

  public static Factory<CapacityDao> create(MembersInjector<CapacityDao> capacityDaoMembersInjector) {
    return new CapacityDao_Factory(capacityDaoMembersInjector);
  }
}
