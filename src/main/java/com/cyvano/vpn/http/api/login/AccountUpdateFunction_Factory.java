/*
 * Builds AccountUpdateFunction instances for Dagger. The constructor keeps two providers, and each
 * get() call takes a value from both and passes them to a new AccountUpdateFunction.
 */
package com.cyvano.vpn.http.api.login;

import com.cyvano.vpn.http.api.AccountInfo;
import com.cyvano.vpn.http.api.AuthInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountUpdateFunction_Factory implements Factory<AccountUpdateFunction> {
  private final Provider<AuthInfo> authInfoProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  public AccountUpdateFunction_Factory(
      Provider<AuthInfo> authInfoProvider, Provider<AccountInfo> accountInfoProvider) {
    this.authInfoProvider = authInfoProvider;
    this.accountInfoProvider = accountInfoProvider;
  }

  @Override
  public AccountUpdateFunction get() {
    // Each call returns a separate object. The auth provider is asked first, because Java
    // evaluates arguments from left to right.
    return new AccountUpdateFunction(authInfoProvider.get(), accountInfoProvider.get());
  }

  public static Factory<AccountUpdateFunction> create(
      Provider<AuthInfo> authInfoProvider, Provider<AccountInfo> accountInfoProvider) {
    return new AccountUpdateFunction_Factory(authInfoProvider, accountInfoProvider);
  }
}
