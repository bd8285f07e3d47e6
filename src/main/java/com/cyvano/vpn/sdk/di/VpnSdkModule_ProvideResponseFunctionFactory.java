/*
 * Hands out the ResponseFunction from VpnSdkModule.provideResponseFunction. That method takes no
 * inputs and is called again on every get.
 */
package com.cyvano.vpn.sdk.di;

import com.cyvano.http.api.ResponseFunction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VpnSdkModule_ProvideResponseFunctionFactory implements Factory<ResponseFunction> {
  private final VpnSdkModule module;

  public VpnSdkModule_ProvideResponseFunctionFactory(VpnSdkModule module) {
    this.module = module;
  }

  @Override
  public ResponseFunction get() {
    // A null ResponseFunction stops here with a NullPointerException whose message is the text
    // below.
    return Preconditions.checkNotNull(
        module.provideResponseFunction(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResponseFunction> create(VpnSdkModule module) {
    return new VpnSdkModule_ProvideResponseFunctionFactory(module);
  }
}
