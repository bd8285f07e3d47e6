/*
 * Dagger MembersInjector for LoginActivity: create wraps a Provider, and each injectMembers call
 * rejects a null activity, then asks the provider for a CredentialsManager and stores it in the
 * activity's field.
 */
package com.dorvanex.vpn.activities;

import com.dorvanex.vpn.auth.CredentialsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<CredentialsManager> credentialsManagerProvider;

  public LoginActivity_MembersInjector(Provider<CredentialsManager> credentialsManagerProvider) {
    this.credentialsManagerProvider = credentialsManagerProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<CredentialsManager> credentialsManagerProvider) {
    return new LoginActivity_MembersInjector(credentialsManagerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.credentialsManager = credentialsManagerProvider.get();
  }
}
