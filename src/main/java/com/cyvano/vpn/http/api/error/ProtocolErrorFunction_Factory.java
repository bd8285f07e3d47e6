/*
 * Dagger factory for ProtocolErrorFunction. The object is built with its no-argument constructor,
 * and then the stored members injector fills its injected members before it is handed back.
 */
package com.cyvano.vpn.http.api.error;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProtocolErrorFunction_Factory implements Factory<ProtocolErrorFunction> {
  private final MembersInjector<ProtocolErrorFunction> protocolErrorFunctionMembersInjector;

  public ProtocolErrorFunction_Factory(
      MembersInjector<ProtocolErrorFunction> protocolErrorFunctionMembersInjector) {
    this.protocolErrorFunctionMembersInjector = protocolErrorFunctionMembersInjector;
  }

  @Override
  public ProtocolErrorFunction get() {
    // The constructor runs first, so injection always acts on the new instance and never on a
    // shared one.
    return MembersInjectors.injectMembers(
        protocolErrorFunctionMembersInjector, new ProtocolErrorFunction());
  }

  public static Factory<ProtocolErrorFunction> create(
      MembersInjector<ProtocolErrorFunction> protocolErrorFunctionMembersInjector) {
    return new ProtocolErrorFunction_Factory(protocolErrorFunctionMembersInjector);
  }
}
