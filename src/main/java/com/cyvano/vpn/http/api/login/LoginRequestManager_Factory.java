/*
 * Creates LoginRequestManager objects for Dagger from two providers: one for the VPN API
 * configuration getter and one for device info. Both are resolved again on every get() call, and
 * create() wraps the constructor for callers that hold only providers.
 */
package com.cyvano.vpn.http.api.login;

import com.cyvano.http.api.GetConfiguration;
import com.cyvano.vpn.http.api.DeviceInfo;
import com.cyvano.vpn.http.api.VpnApiConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRequestManager_Factory implements Factory<LoginRequestManager> {
  /**
   * The generic type is part of the dependency, so only a GetConfiguration bound for
   * VpnApiConfiguration can fill it.
   */
  private final Provider<GetConfiguration<VpnApiConfiguration>> getConfigurationProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public LoginRequestManager_Factory(
      Provider<GetConfiguration<VpnApiConfiguration>> getConfigurationProvider,
      Provider<DeviceInfo> deviceInfoProvider) {  
    this.getConfigurationProvider = getConfigurationProvider;  
    this.deviceInfoProvider = deviceInfoProvider;  
  }

  @Override
  public LoginRequestManager get() {  
    return new LoginRequestManager(getConfigurationProvider.get(), deviceInfoProvider.get());  }

  public static Factory<LoginRequestManager> create(
      Provider<GetConfiguration<VpnApiConfiguration>> getConfigurationProvider,
      Provider<DeviceInfo> deviceInfoProvider) {  
    return new LoginRequestManager_Factory(getConfigurationProvider, deviceInfoProvider);
  }
}
