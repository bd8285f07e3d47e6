/*
 * Dagger factory for the ApiAuthRequest binding. Each get() resolves an
 * AuthRequestExecutorFunction and a ResponseFunction from their providers and passes both to
 * AppModule.provideAuthRequest. The providers are only read inside get(), so the two inputs are
 * created or fetched lazily, when the auth request is first needed, not when the factory is built.
 */
package com.dorvanex.vpn.di;

import com.cyvano.http.api.ApiAuthRequest;
import com.cyvano.http.api.AuthRequestExecutorFunction;
import com.cyvano.http.api.ResponseFunction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAuthRequestFactory
    implements Factory<ApiAuthRequest> {
  private final AppModule module;

  /**
   * Supplies the executor passed as provideAuthRequest's first argument.
   */
  private final Provider<AuthRequestExecutorFunction> authRequestExecutorFunctionProvider;

  /**
   * Supplies the response handler passed as provideAuthRequest's second argument.
   */
  private final Provider<ResponseFunction> responseFunctionProvider;

  public AppModule_ProvideAuthRequestFactory(
      AppModule module,
      Provider<AuthRequestExecutorFunction> authRequestExecutorFunctionProvider,
      Provider<ResponseFunction> responseFunctionProvider) {
    this.module = module;
    this.authRequestExecutorFunctionProvider = authRequestExecutorFunctionProvider;
    this.responseFunctionProvider = responseFunctionProvider;
  }

  /**
   * The executor is resolved before the response function, matching the module method's parameter
   * order; a null result throws NullPointerException.
   */
  @Override
  public ApiAuthRequest get() {  return Preconditions.checkNotNull(
          module.provideAuthRequest(authRequestExecutorFunctionProvider.get(), responseFunctionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator the component uses to wire both providers into a new factory.
   */
  public static Factory<ApiAuthRequest> create(
      AppModule module,
      Provider<AuthRequestExecutorFunction> authRequestExecutorFunctionProvider,
      Provider<ResponseFunction> responseFunctionProvider) {
    return new AppModule_ProvideAuthRequestFactory(module, authRequestExecutorFunctionProvider, responseFunctionProvider);
  }

  /**
   * Proxies {@link AppModule#provideAuthRequest(AuthRequestExecutorFunction, ResponseFunction)}
   */
  public static ApiAuthRequest proxyProvideAuthRequest(AppModule instance,
       AuthRequestExecutorFunction authRequestExecutorFunction,
       ResponseFunction responseFunction) {
    // Calls the module directly with caller-supplied inputs and, unlike get(), applies no null
    // check to the result.
    return instance.provideAuthRequest(authRequestExecutorFunction, responseFunction);
  }
}
