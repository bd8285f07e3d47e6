/*
 * Hands out the SdkConfig built by VpnSdkModule.provideApiConfiguration, which takes no inputs and
 * is called anew on every get.
 */
package com.cyvano.vpn.sdk.di;

import com.cyvano.vpn.sdk.config.SdkConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VpnSdkModule_ProvideApiConfigurationFactory implements Factory<SdkConfig> {
  private final VpnSdkModule module;

  public VpnSdkModule_ProvideApiConfigurationFactory(VpnSdkModule module) {
    this.module = module;
  }

  @Override
  public SdkConfig get() {
    // A null configuration stops here with a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideApiConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SdkConfig> create(VpnSdkModule module) {
    return new VpnSdkModule_ProvideApiConfigurationFactory(module);
  }
}
