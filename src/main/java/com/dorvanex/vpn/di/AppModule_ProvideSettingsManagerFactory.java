/*
 * Dagger factory for the SettingsManager binding: each get() resolves a Context from its provider
 * and passes it to AppModule.provideSettingsManager.
 */
package com.dorvanex.vpn.di;

import android.content.Context;

import com.dorvanex.vpn.managers.SettingsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSettingsManagerFactory
    implements Factory<SettingsManager> {
  private final AppModule module;

  /**
   * Source of the Context handed to the module, read only when get() runs.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideSettingsManagerFactory(
      AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsManager get() {  return Preconditions.checkNotNull(
          module.provideSettingsManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsManager> create(
      AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideSettingsManagerFactory(module, contextProvider);
  }

  /**
   * Proxies {@link AppModule#provideSettingsManager(Context)}
   */
  public static SettingsManager proxyProvideSettingsManager(AppModule instance, Context context) {
    // Direct module call with a caller-supplied Context and no null check on the result.
    return instance.provideSettingsManager(context);
  }
}
