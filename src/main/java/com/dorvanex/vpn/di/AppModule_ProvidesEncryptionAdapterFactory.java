/*
 * Builds an EncryptionPagerAdapter by passing the tab list to the module's
 * providesEncryptionAdapter. The list is read from its provider inside get(), not at construction.
 */
package com.dorvanex.vpn.di;

import com.dorvanex.vpn.adapters.EncryptionPagerAdapter;
import com.dorvanex.vpn.holders.EncryptionPagerHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class AppModule_ProvidesEncryptionAdapterFactory implements Factory<EncryptionPagerAdapter> {
  private final AppModule module;

  /**
   * In DaggerAppComponent this is the memoized tabs provider. Every adapter built here therefore
   * gets the same list instance that SliderLayout is injected with.
   */
  private final Provider<List<EncryptionPagerHolder>> tabsListProvider;

  public AppModule_ProvidesEncryptionAdapterFactory(
      AppModule module, Provider<List<EncryptionPagerHolder>> tabsListProvider) {
    this.module = module;
    this.tabsListProvider = tabsListProvider;
  }

  @Override
  public EncryptionPagerAdapter get() {
    // A null adapter from the module throws a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNull(
        module.providesEncryptionAdapter(tabsListProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EncryptionPagerAdapter> create(
      AppModule module, Provider<List<EncryptionPagerHolder>> tabsListProvider) {
    return new AppModule_ProvidesEncryptionAdapterFactory(module, tabsListProvider);
  }

  public static EncryptionPagerAdapter proxyProvidesEncryptionAdapter(
      AppModule instance, List<EncryptionPagerHolder> tabsList) {
    return instance.providesEncryptionAdapter(tabsList);
  }
}
