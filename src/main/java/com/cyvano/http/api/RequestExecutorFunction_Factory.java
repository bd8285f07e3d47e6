/*
 * Supplies RequestExecutorFunction objects by fetching an OkHttpClient and a network state
 * provider from their providers. The factory keeps only the providers and calls both on every
 * get(), so each executor is a new object. Whether executors share one client or state source
 * depends on how those providers are scoped.
 */
package com.cyvano.http.api;

import com.cyvano.http.connectivity.INetworkStateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RequestExecutorFunction_Factory implements Factory<RequestExecutorFunction> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<INetworkStateProvider> networkStateProvider;

  public RequestExecutorFunction_Factory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<INetworkStateProvider> networkStateProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.networkStateProvider = networkStateProvider;
  }

  @Override
  public RequestExecutorFunction get() {
    // Client first, then network state, matching the constructor parameter order.
    return new RequestExecutorFunction(
        okHttpClientProvider.get(), networkStateProvider.get());
  }

  public static Factory<RequestExecutorFunction> create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<INetworkStateProvider> networkStateProvider) {
    // Wraps the providers without resolving either one.
    return new RequestExecutorFunction_Factory(okHttpClientProvider, networkStateProvider);
  }
}
