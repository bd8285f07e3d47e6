/*
 * Supplies the list of EncryptionPagerHolder tabs by calling the module's providesEncrryptionTabs
 * with a SettingsManager read from its provider on each get(). It caches nothing itself.
 * DaggerAppComponent wraps it in DoubleCheck, so the list is built once per component.
 */
package com.dorvanex.vpn.di;

import com.dorvanex.vpn.holders.EncryptionPagerHolder;
import com.dorvanex.vpn.managers.SettingsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class AppModule_ProvidesEncrryptionTabsFactory implements Factory<List<EncryptionPagerHolder>> {
  private final AppModule module;

  private final Provider<SettingsManager> settingsManagerProvider;

  public AppModule_ProvidesEncrryptionTabsFactory(
      AppModule module, Provider<SettingsManager> settingsManagerProvider) {
    this.module = module;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public List<EncryptionPagerHolder> get() {
    // An empty list passes this check; only a null list from the module triggers the
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesEncrryptionTabs(settingsManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<EncryptionPagerHolder>> create(
      AppModule module, Provider<SettingsManager> settingsManagerProvider) {
    return new AppModule_ProvidesEncrryptionTabsFactory(module, settingsManagerProvider);
  }

  public static List<EncryptionPagerHolder> proxyProvidesEncrryptionTabs(
      AppModule instance, SettingsManager settingsManager) {
    return instance.providesEncrryptionTabs(settingsManager);
  }
}
