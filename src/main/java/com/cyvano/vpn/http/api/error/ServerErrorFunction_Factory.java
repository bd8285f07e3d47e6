/*
 * Dagger factory for ServerErrorFunction. get() creates an instance without arguments and runs the
 * members injector on it, so any field injection is finished before callers receive it.
 */
package com.cyvano.vpn.http.api.error;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ServerErrorFunction_Factory implements Factory<ServerErrorFunction> {
  private final MembersInjector<ServerErrorFunction> serverErrorFunctionMembersInjector;

  public ServerErrorFunction_Factory(
      MembersInjector<ServerErrorFunction> serverErrorFunctionMembersInjector) {
    this.serverErrorFunctionMembersInjector = serverErrorFunctionMembersInjector;
  }

  @Override
  public ServerErrorFunction get() {
    // A new object is made on every call.
    return MembersInjectors.injectMembers(
        serverErrorFunctionMembersInjector, new ServerErrorFunction());
  }

  public static Factory<ServerErrorFunction> create(
      MembersInjector<ServerErrorFunction> serverErrorFunctionMembersInjector) {
    return new ServerErrorFunction_Factory(serverErrorFunctionMembersInjector);
  }
}
