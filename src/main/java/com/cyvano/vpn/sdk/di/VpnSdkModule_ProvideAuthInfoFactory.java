/*
 * Supplies an AuthInfo by passing an AuthInfoStore to VpnSdkModule.provideAuthInfo. The store
 * comes from its Provider at the moment get is called, so the constructor and create only keep
 * references and do no lookups.
 */
package com.cyvano.vpn.sdk.di;

import com.cyvano.vpn.http.api.AuthInfo;
import com.cyvano.vpn.sdk.store.AuthInfoStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VpnSdkModule_ProvideAuthInfoFactory implements Factory<AuthInfo> {
  private final VpnSdkModule module;

  private final Provider<AuthInfoStore> authInfoStoreProvider;

  public VpnSdkModule_ProvideAuthInfoFactory(
      VpnSdkModule module,
      Provider<AuthInfoStore> authInfoStoreProvider) {
    this.module = module;
    this.authInfoStoreProvider = authInfoStoreProvider;
  }

  @Override
  public AuthInfo get() {
    // The store is resolved first, then the module builds from it; a null result throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideAuthInfo(authInfoStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthInfo> create(
      VpnSdkModule module,
      Provider<AuthInfoStore> authInfoStoreProvider) {
    return new VpnSdkModule_ProvideAuthInfoFactory(module, authInfoStoreProvider);
  }
}
