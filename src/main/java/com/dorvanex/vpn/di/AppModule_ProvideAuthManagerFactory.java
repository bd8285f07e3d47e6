/*
 * Dagger factory for the CredentialsManager binding: each get() pulls a Context from the context
 * provider and hands it to AppModule.provideAuthManager.
 */
package com.dorvanex.vpn.di;

import android.content.Context;

import com.dorvanex.vpn.auth.CredentialsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAuthManagerFactory
    implements Factory<CredentialsManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideAuthManagerFactory(
      AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CredentialsManager get() {  return Preconditions.checkNotNull(
          module.provideAuthManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator the component uses instead of the constructor.
   */
  public static Factory<CredentialsManager> create(
      AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideAuthManagerFactory(module, contextProvider);
  }
}
