/*
 * Supplies ProtocolDao instances for dependency injection. get() builds a fresh ProtocolDao with
 * its no-argument constructor and runs it through the members injector; create() is a static
 * shorthand for the constructor.
 */
package com.cyvano.vpn.db.sqlite.dao;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProtocolDao_Factory implements Factory<ProtocolDao> {
  private final MembersInjector<ProtocolDao> protocolDaoMembersInjector;

  public ProtocolDao_Factory(MembersInjector<ProtocolDao> protocolDaoMembersInjector) {
    this.protocolDaoMembersInjector = protocolDaoMembersInjector;
  }

  @Override
  public ProtocolDao get() {
    return MembersInjectors.injectMembers(protocolDaoMembersInjector, new ProtocolDao());
  }

  public static Factory<ProtocolDao> create(
      MembersInjector<ProtocolDao> protocolDaoMembersInjector) {
    return new ProtocolDao_Factory(protocolDaoMembersInjector);
  }
}
