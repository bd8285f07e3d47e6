/*
 * Supplies Authenticator objects to Dagger. It holds three providers, one for the login request
 * manager and one each for the login and account update functions, and resolves all three every
 * time get() runs. The static create() is only a shorthand for the constructor.
 */
package com.cyvano.vpn.http.api.login;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Authenticator_Factory implements Factory<Authenticator> {
  private final Provider<LoginRequestManager> loginRequestManagerProvider;

  private final Provider<LoginUpdateFunction> loginUpdateFunctionProvider;

  private final Provider<AccountUpdateFunction> accountUpdateFunctionProvider;

  public Authenticator_Factory(
      Provider<LoginRequestManager> loginRequestManagerProvider,
      Provider<LoginUpdateFunction> loginUpdateFunctionProvider,
      Provider<AccountUpdateFunction> accountUpdateFunctionProvider) {  
    this.loginRequestManagerProvider = loginRequestManagerProvider;  
    this.loginUpdateFunctionProvider = loginUpdateFunctionProvider;  
    this.accountUpdateFunctionProvider = accountUpdateFunctionProvider;  
  }

  @Override
  public Authenticator get() {  
    // Each call yields a new Authenticator, and the three providers are queried in argument order:
    // request manager, login update, account update.
    return new Authenticator(loginRequestManagerProvider.get(), loginUpdateFunctionProvider.get(), accountUpdateFunctionProvider.get());  }

  public static Factory<Authenticator> create(
      Provider<LoginRequestManager> loginRequestManagerProvider,
      Provider<LoginUpdateFunction> loginUpdateFunctionProvider,
      Provider<AccountUpdateFunction> accountUpdateFunctionProvider) {  
    return new Authenticator_Factory(loginRequestManagerProvider, loginUpdateFunctionProvider, accountUpdateFunctionProvider);
  }
}
