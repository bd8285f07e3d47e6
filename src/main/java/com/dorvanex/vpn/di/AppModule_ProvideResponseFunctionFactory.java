/*
 * Dagger factory for the ResponseFunction binding, which takes no inputs; get() calls
 * AppModule.provideResponseFunction on each call.
 */
package com.dorvanex.vpn.di;

import com.cyvano.http.api.ResponseFunction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideResponseFunctionFactory implements Factory<ResponseFunction> {
  private final AppModule module;

  public AppModule_ProvideResponseFunctionFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Throws NullPointerException on a null module result; this binding also feeds
   * AppModule_ProvideAuthRequestFactory's second input.
   */
  @Override
  public ResponseFunction get() {  return Preconditions.checkNotNull(
          module.provideResponseFunction(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResponseFunction> create(AppModule module) {
    return new AppModule_ProvideResponseFunctionFactory(module);
  }

  /**
   * Proxies {@link AppModule#provideResponseFunction()}
   */
  public static ResponseFunction proxyProvideResponseFunction(AppModule instance) {
    // Returns whatever the module gives, null included.
    return instance.provideResponseFunction();
  }
}
