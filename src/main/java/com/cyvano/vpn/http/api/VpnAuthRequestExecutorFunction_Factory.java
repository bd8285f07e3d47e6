/*
 * Builds VpnAuthRequestExecutorFunction objects for Dagger. Each get() asks the two providers for
 * a RequestExecutorFunction and an AuthInfo and constructs the function with them. It then runs
 * the members injector on the new object, so any injected fields or methods are filled after
 * construction.
 */
package com.cyvano.vpn.http.api;

import com.cyvano.http.api.RequestExecutorFunction;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VpnAuthRequestExecutorFunction_Factory implements Factory<VpnAuthRequestExecutorFunction> {
  private final MembersInjector<VpnAuthRequestExecutorFunction> vpnAuthRequestExecutorFunctionMembersInjector;
  private final Provider<RequestExecutorFunction> requestExecutorFunctionProvider;
  private final Provider<AuthInfo> authInfoProvider;

  public VpnAuthRequestExecutorFunction_Factory(
      MembersInjector<VpnAuthRequestExecutorFunction> vpnAuthRequestExecutorFunctionMembersInjector,
      Provider<RequestExecutorFunction> requestExecutorFunctionProvider,
      Provider<AuthInfo> authInfoProvider) {
    this.vpnAuthRequestExecutorFunctionMembersInjector = vpnAuthRequestExecutorFunctionMembersInjector;
    this.requestExecutorFunctionProvider = requestExecutorFunctionProvider;
    this.authInfoProvider = authInfoProvider;
  }

  @Override
  public VpnAuthRequestExecutorFunction get() {
    // Injection has to come after the constructor because the members injector works on an
    // existing instance. The providers are queried on every call, so whether dependencies are
    // shared is decided by the providers, not here.
    return MembersInjectors.injectMembers(
        vpnAuthRequestExecutorFunctionMembersInjector, 
        new VpnAuthRequestExecutorFunction(
            requestExecutorFunctionProvider.get(), authInfoProvider.get()));
  }

  /**
   * Static entry point for wiring. It only stores the three providers and looks nothing up until
   * get() is called.
   */
  public static Factory<VpnAuthRequestExecutorFunction> create(
      MembersInjector<VpnAuthRequestExecutorFunction> vpnAuthRequestExecutorFunctionMembersInjector,
      Provider<RequestExecutorFunction> requestExecutorFunctionProvider,
      Provider<AuthInfo> authInfoProvider) {
    return new VpnAuthRequestExecutorFunction_Factory(
        vpnAuthRequestExecutorFunctionMembersInjector,
        requestExecutorFunctionProvider,
        authInfoProvider);
  }
}
