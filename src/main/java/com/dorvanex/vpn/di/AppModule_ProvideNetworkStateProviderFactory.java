/*
 * Dagger factory for the INetworkStateProvider binding: each get() resolves a Context from its
 * provider and passes it to AppModule.provideNetworkStateProvider, which decides how network state
 * is read.
 */
package com.dorvanex.vpn.di;

import android.content.Context;

import com.cyvano.http.connectivity.INetworkStateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNetworkStateProviderFactory
    implements Factory<INetworkStateProvider> {
  private final AppModule module;

  /**
   * Resolved only inside get(), so the Context is fetched when the network state provider is
   * requested.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideNetworkStateProviderFactory(
      AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call asks the module again, with no caching in this factory; a null result throws
   * NullPointerException.
   */
  @Override
  public INetworkStateProvider get() {  return Preconditions.checkNotNull(
          module.provideNetworkStateProvider(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<INetworkStateProvider> create(
      AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideNetworkStateProviderFactory(module, contextProvider);
  }

  /**
   * Proxies {@link AppModule#provideNetworkStateProvider(Context)}
   */
  public static INetworkStateProvider proxyProvideNetworkStateProvider(AppModule instance,
      Context context) {
    // Passes a caller-supplied Context straight through, without get()'s null check on the result.
    return instance.provideNetworkStateProvider(context);
  }
}
