/*
 * Dagger factory for the NavigationManager binding, taking no inputs; each get() delegates to
 * AppModule.provideNavigationProvider.
 */
package com.dorvanex.vpn.di;

import com.dorvanex.vpn.managers.NavigationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideNavigationProviderFactory
        implements Factory<NavigationManager> {
  private final AppModule module;

  public AppModule_ProvideNavigationProviderFactory(AppModule module) {
    this.module = module;
  }

  /**
   * A null from the module becomes a NullPointerException here instead of reaching the injected
   * class.
   */
  @Override
  public NavigationManager get() {  return Preconditions.checkNotNull(
          module.provideNavigationProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NavigationManager> create(AppModule module) {
    return new AppModule_ProvideNavigationProviderFactory(module);
  }

  /**
   * Proxies {@link AppModule#provideNavigationProvider()}
   */
  public static NavigationManager proxyProvideNavigationProvider(AppModule instance) {
    return instance.provideNavigationProvider();
  }
}
