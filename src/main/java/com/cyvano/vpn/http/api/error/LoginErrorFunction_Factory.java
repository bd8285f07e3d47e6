/*
 * Dagger factory for LoginErrorFunction. get() builds it with the no-argument constructor and
 * passes it through the members injector, so injected fields are set before the object is
 * returned.
 */
package com.cyvano.vpn.http.api.error;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LoginErrorFunction_Factory implements Factory<LoginErrorFunction> {
  private final MembersInjector<LoginErrorFunction> loginErrorFunctionMembersInjector;

  public LoginErrorFunction_Factory(
      MembersInjector<LoginErrorFunction> loginErrorFunctionMembersInjector) {
    this.loginErrorFunctionMembersInjector = loginErrorFunctionMembersInjector;
  }

  @Override
  public LoginErrorFunction get() {
    // Each call returns a separate, freshly injected instance.
    return MembersInjectors.injectMembers(
        loginErrorFunctionMembersInjector, new LoginErrorFunction());
  }

  public static Factory<LoginErrorFunction> create(
      MembersInjector<LoginErrorFunction> loginErrorFunctionMembersInjector) {
    return new LoginErrorFunction_Factory(loginErrorFunctionMembersInjector);
  }
}
