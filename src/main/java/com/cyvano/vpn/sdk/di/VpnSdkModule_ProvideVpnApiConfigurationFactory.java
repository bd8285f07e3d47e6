/*
 * Hands out the VpnApiConfiguration built by VpnSdkModule.provideVpnApiConfiguration. That method
 * needs no other dependencies and is called anew on each get.
 */
package com.cyvano.vpn.sdk.di;

import com.cyvano.vpn.http.api.VpnApiConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VpnSdkModule_ProvideVpnApiConfigurationFactory
    implements Factory<VpnApiConfiguration> {
  private final VpnSdkModule module;

  public VpnSdkModule_ProvideVpnApiConfigurationFactory(VpnSdkModule module) {
    this.module = module;
  }

  @Override
  public VpnApiConfiguration get() {
    // Rather than returning null, checkNotNull throws a NullPointerException with the message
    // below when the module yields no configuration.
    return Preconditions.checkNotNull(
        module.provideVpnApiConfiguration(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VpnApiConfiguration> create(VpnSdkModule module) {
    return new VpnSdkModule_ProvideVpnApiConfigurationFactory(module);
  }
}
