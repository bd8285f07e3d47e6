/*
 * Supplies ApiAuthRequest objects by taking an authenticated executor function and a response
 * function from their providers and passing both to the constructor. The factory keeps only the
 * two providers, so every get() call builds a new request.
 */
package com.cyvano.http.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiAuthRequest_Factory<T> implements Factory<ApiAuthRequest<T>> {
  private final Provider<AuthRequestExecutorFunction> authRequestExecutorFunctionProvider;

  private final Provider<ResponseFunction> responseFunctionProvider;

  public ApiAuthRequest_Factory(
      Provider<AuthRequestExecutorFunction> authRequestExecutorFunctionProvider, Provider<ResponseFunction> responseFunctionProvider) {
    this.authRequestExecutorFunctionProvider = authRequestExecutorFunctionProvider;
    this.responseFunctionProvider = responseFunctionProvider;
  }

  @Override
  public ApiAuthRequest<T> get() {
    // Both providers are queried on each call, executor first, so any sharing of these functions
    // between requests depends on how the providers are scoped.
    return new ApiAuthRequest<>(authRequestExecutorFunctionProvider.get(), responseFunctionProvider.get());
  }

  /**
   * Wraps the providers without querying them, so nothing is resolved until get() runs.
   */
  public static <T> Factory<ApiAuthRequest<T>> create(Provider<AuthRequestExecutorFunction> authRequestExecutorFunctionProvider, Provider<ResponseFunction> responseFunctionProvider) {
    return new ApiAuthRequest_Factory<T>(authRequestExecutorFunctionProvider, responseFunctionProvider);
  }
}
