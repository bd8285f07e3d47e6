/*
 * Hands out the IpGeoConfiguration built by VpnSdkModule.provideIpGeoConfiguration. That method
 * takes no inputs and is called again on every get.
 */
package com.cyvano.vpn.sdk.di;

import com.cyvano.vpn.http.api.ipgeo.IpGeoConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VpnSdkModule_ProvideIpGeoConfigurationFactory implements Factory<IpGeoConfiguration> {
  private final VpnSdkModule module;

  public VpnSdkModule_ProvideIpGeoConfigurationFactory(VpnSdkModule module) {
    this.module = module;
  }

  @Override
  public IpGeoConfiguration get() {
    // A null configuration stops here with a NullPointerException whose message is the text below.
    return Preconditions.checkNotNull(
        module.provideIpGeoConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IpGeoConfiguration> create(VpnSdkModule module) {
    return new VpnSdkModule_ProvideIpGeoConfigurationFactory(module);
  }
}
