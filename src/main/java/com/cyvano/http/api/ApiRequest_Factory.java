/*
 * Supplies ApiRequest objects from two providers, an unauthenticated RequestExecutorFunction and a
 * ResponseFunction. The factory holds only the providers, so each get() call yields a new request.
 */
package com.cyvano.http.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiRequest_Factory<T> implements Factory<ApiRequest<T>> {
  private final Provider<RequestExecutorFunction> requestExecutorFunctionProvider;

  private final Provider<ResponseFunction> responseFunctionProvider;

  public ApiRequest_Factory(Provider<RequestExecutorFunction> requestExecutorFunctionProvider,
      Provider<ResponseFunction> responseFunctionProvider) {
    this.requestExecutorFunctionProvider = requestExecutorFunctionProvider;
    this.responseFunctionProvider = responseFunctionProvider;
  }

  @Override
  public ApiRequest<T> get() {
    // Both functions are fetched again on every call, in constructor order, so scoping in the
    // providers decides whether requests share them.
    return new ApiRequest<T>(
        requestExecutorFunctionProvider.get(), responseFunctionProvider.get());
  }

  public static <T> Factory<ApiRequest<T>> create(
      Provider<RequestExecutorFunction> requestExecutorFunctionProvider,
      Provider<ResponseFunction> responseFunctionProvider) {
    // The type parameter is fixed here by the caller, and no provider is queried yet.
    return new ApiRequest_Factory<T>(requestExecutorFunctionProvider, responseFunctionProvider);
  }
}
