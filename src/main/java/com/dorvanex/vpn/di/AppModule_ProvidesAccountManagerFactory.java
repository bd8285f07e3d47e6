/*
 * Dagger factory for the AccountManager binding. Each get() resolves a CredentialsManager, the
 * binding built by AppModule_ProvideAuthManagerFactory, and passes it to
 * AppModule.providesAccountManager, so building an AccountManager first pulls a Context and a
 * CredentialsManager through their providers.
 */
package com.dorvanex.vpn.di;

import com.dorvanex.vpn.auth.CredentialsManager;
import com.dorvanex.vpn.managers.AccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesAccountManagerFactory
    implements Factory<AccountManager> {
  private final AppModule module;

  /**
   * Supplies the credentials manager handed to providesAccountManager, read only when get() runs.
   */
  private final Provider<CredentialsManager> credentialsManagerProvider;

  public AppModule_ProvidesAccountManagerFactory(
      AppModule module,
      Provider<CredentialsManager> credentialsManagerProvider) {
    this.module = module;
    this.credentialsManagerProvider = credentialsManagerProvider;
  }

  @Override
  public AccountManager get() {  return Preconditions.checkNotNull(
          module.providesAccountManager(credentialsManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator the component uses to wire the module and the credentials provider into a new
   * factory.
   */
  public static Factory<AccountManager> create(
          AppModule module,
      Provider<CredentialsManager> credentialsManagerProvider) {
    return new AppModule_ProvidesAccountManagerFactory(module, credentialsManagerProvider);
  }

  /**
   * Proxies {@link AppModule#providesAccountManager(CredentialsManager)}
   */
  public static AccountManager proxyProvidesAccountManager(AppModule instance,
      CredentialsManager credentialsManager) {
    // Calls the module directly with a caller-supplied CredentialsManager and no null check.
    return instance.providesAccountManager(credentialsManager);
  }
}
