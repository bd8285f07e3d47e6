/*
 * Supplies a DeviceInfo by passing a DeviceInfoStore to VpnSdkModule.provideDeviceInfo each time
 * get runs. The constructor and create only store the module and the provider.
 */
package com.cyvano.vpn.sdk.di;

import com.cyvano.vpn.http.api.DeviceInfo;
import com.cyvano.vpn.sdk.store.DeviceInfoStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VpnSdkModule_ProvideDeviceInfoFactory implements Factory<DeviceInfo> {
  private final VpnSdkModule module;

  /**
   * Despite its name, this provider yields a DeviceInfoStore, not a DeviceInfo; the module turns
   * that store into the DeviceInfo.
   */
  private final Provider<DeviceInfoStore> deviceInfoProvider;

  public VpnSdkModule_ProvideDeviceInfoFactory(
      VpnSdkModule module,
      Provider<DeviceInfoStore> deviceInfoProvider) {
    this.module = module;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public DeviceInfo get() {
    // A null DeviceInfo throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideDeviceInfo(deviceInfoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceInfo> create(
      VpnSdkModule module,
      Provider<DeviceInfoStore> deviceInfoProvider) {
    return new VpnSdkModule_ProvideDeviceInfoFactory(module, deviceInfoProvider);
  }
}
