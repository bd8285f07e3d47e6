/*
 * Dagger factory that builds an AuthRequestExecutorFunction by taking a
 * VpnAuthRequestExecutorFunction from its provider and passing it through
 * VpnApiModule.provideAuthRequestExecutorFunction.
 */
package com.cyvano.vpn.http.di;

import com.cyvano.http.api.AuthRequestExecutorFunction;
import com.cyvano.vpn.http.api.VpnAuthRequestExecutorFunction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VpnApiModule_ProvideAuthRequestExecutorFunctionFactory implements Factory<AuthRequestExecutorFunction> {
  private final VpnApiModule module;
  private final Provider<VpnAuthRequestExecutorFunction> authRequestExecutorFunctionProvider;

  public VpnApiModule_ProvideAuthRequestExecutorFunctionFactory(VpnApiModule module,
      Provider<VpnAuthRequestExecutorFunction> authRequestExecutorFunctionProvider) {
    this.module = module;
    this.authRequestExecutorFunctionProvider = authRequestExecutorFunctionProvider;
  }

  @Override
  public AuthRequestExecutorFunction get() {
    // Each get asks the provider again, so the provider's scope decides whether callers share one
    // instance; a null result throws NullPointerException with the message below instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        module.provideAuthRequestExecutorFunction(authRequestExecutorFunctionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthRequestExecutorFunction> create(VpnApiModule module,
      Provider<VpnAuthRequestExecutorFunction> authRequestExecutorFunctionProvider) {
    return new VpnApiModule_ProvideAuthRequestExecutorFunctionFactory(module, authRequestExecutorFunctionProvider);
  }
}
