/*
 * Supplies an AccountInfo to the dependency graph by handing an AccountInfoStore to
 * VpnSdkModule.provideAccountInfo. The store is fetched from its Provider inside each get call and
 * not at construction, so creating the factory through create or the constructor touches no store.
 */
package com.cyvano.vpn.sdk.di;

import com.cyvano.vpn.http.api.AccountInfo;
import com.cyvano.vpn.sdk.store.AccountInfoStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VpnSdkModule_ProvideAccountInfoFactory implements Factory<AccountInfo> {
  private final VpnSdkModule module;

  private final Provider<AccountInfoStore> accountInfoStoreProvider;

  public VpnSdkModule_ProvideAccountInfoFactory(
      VpnSdkModule module,
      Provider<AccountInfoStore> accountInfoStoreProvider) {
    this.module = module;
    this.accountInfoStoreProvider = accountInfoStoreProvider;
  }

  @Override
  public AccountInfo get() {
    // A null from provideAccountInfo is not passed on: checkNotNull throws a NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.provideAccountInfo(accountInfoStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountInfo> create(
      VpnSdkModule module,
      Provider<AccountInfoStore> accountInfoStoreProvider) {
    return new VpnSdkModule_ProvideAccountInfoFactory(module, accountInfoStoreProvider);
  }
}
