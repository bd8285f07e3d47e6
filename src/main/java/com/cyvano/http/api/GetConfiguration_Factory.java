/*
 * Supplies a GetConfiguration bound to the configuration type T that the configuration provider
 * yields.
 */
package com.cyvano.http.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetConfiguration_Factory<T extends Configuration>
    implements Factory<GetConfiguration<T>> {
  private final Provider<T> configurationProvider;

  public GetConfiguration_Factory(Provider<T> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public GetConfiguration<T> get() {
    // The configuration is fetched from its provider on each call instead of once at construction.
    return new GetConfiguration<T>(configurationProvider.get());
  }

  public static <T extends Configuration> Factory<GetConfiguration<T>> create(
      Provider<T> configurationProvider) {
    // Stores the provider unqueried.
    return new GetConfiguration_Factory<T>(configurationProvider);
  }
}
