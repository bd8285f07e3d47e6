/*
 * Builds a new AccountManager on every get call, passing it the CredentialsManager the stored
 * provider returns at that moment; create wraps the constructor.
 */
package com.dorvanex.vpn.managers;

import com.dorvanex.vpn.auth.CredentialsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountManager_Factory implements Factory<AccountManager> {
  private final Provider<CredentialsManager> credentialsManagerProvider;

  public AccountManager_Factory(Provider<CredentialsManager> credentialsManagerProvider) {
    this.credentialsManagerProvider = credentialsManagerProvider;
  }

  @Override
  public AccountManager get() {
    // No instance is kept here, so repeated get calls return distinct AccountManager objects.
    return new AccountManager(credentialsManagerProvider.get());
  }

  public static Factory<AccountManager> create(Provider<CredentialsManager> credentialsManagerProvider) {
    return new AccountManager_Factory(credentialsManagerProvider);
  }
}
