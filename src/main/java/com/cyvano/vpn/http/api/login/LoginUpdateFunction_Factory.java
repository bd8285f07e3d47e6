/*
 * Produces LoginUpdateFunction objects for Dagger. Each one combines an ApiRequest typed to
 * ResponseError with a LoginErrorFunction, and both are fetched from their providers at every
 * get() call.
 */
package com.cyvano.vpn.http.api.login;

import com.cyvano.http.api.ApiRequest;
import com.cyvano.vpn.http.api.error.LoginErrorFunction;
import com.cyvano.vpn.http.api.model.auth.ResponseError;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginUpdateFunction_Factory implements Factory<LoginUpdateFunction> {
  /**
   * The binding is keyed by the full generic type, so the graph must offer an ApiRequest of
   * ResponseError specifically and not some other ApiRequest.
   */
  private final Provider<ApiRequest<ResponseError>> apiRequestProvider;

  private final Provider<LoginErrorFunction> loginErrorFunctionProvider;

  public LoginUpdateFunction_Factory(
      Provider<ApiRequest<ResponseError>> apiRequestProvider,
      Provider<LoginErrorFunction> loginErrorFunctionProvider) {  
    this.apiRequestProvider = apiRequestProvider;  
    this.loginErrorFunctionProvider = loginErrorFunctionProvider;  
  }

  @Override
  public LoginUpdateFunction get() {  
    // Returns a new LoginUpdateFunction on every call instead of caching one.
    return new LoginUpdateFunction(apiRequestProvider.get(), loginErrorFunctionProvider.get());  }

  public static Factory<LoginUpdateFunction> create(
      Provider<ApiRequest<ResponseError>> apiRequestProvider,
      Provider<LoginErrorFunction> loginErrorFunctionProvider) {  
    return new LoginUpdateFunction_Factory(apiRequestProvider, loginErrorFunctionProvider);
  }
}
