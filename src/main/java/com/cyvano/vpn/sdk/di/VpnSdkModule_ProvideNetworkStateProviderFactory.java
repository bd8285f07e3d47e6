/*
 * Supplies an INetworkStateProvider by passing an Android Context to
 * VpnSdkModule.provideNetworkStateProvider. The Context is fetched from its Provider inside each
 * get call, so building the factory through create or the constructor resolves nothing.
 */
package com.cyvano.vpn.sdk.di;

import android.content.Context;

import com.cyvano.http.connectivity.INetworkStateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VpnSdkModule_ProvideNetworkStateProviderFactory
    implements Factory<INetworkStateProvider> {
  private final VpnSdkModule module;

  /**
   * The only input the module method needs. It is stored as a Provider so the Context is looked up
   * lazily on each get.
   */
  private final Provider<Context> contextProvider;

  public VpnSdkModule_ProvideNetworkStateProviderFactory(
      VpnSdkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public INetworkStateProvider get() {
    // A null result throws a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideNetworkStateProvider(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<INetworkStateProvider> create(
      VpnSdkModule module,
      Provider<Context> contextProvider) {
    return new VpnSdkModule_ProvideNetworkStateProviderFactory(module, contextProvider);
  }
}
