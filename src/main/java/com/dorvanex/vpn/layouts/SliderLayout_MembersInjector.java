/*
 * Fills four fields of an existing SliderLayout: pager items, pager adapter, settings manager and
 * connectable manager. Each value comes from one of four Providers kept since construction.
 * Nothing is cached here, since every injectMembers call asks each provider again. So whether
 * layouts share instances depends on how those providers are scoped.
 */
package com.dorvanex.vpn.layouts;

import com.dorvanex.vpn.adapters.EncryptionPagerAdapter;
import com.dorvanex.vpn.holders.EncryptionPagerHolder;
import com.dorvanex.vpn.managers.ConnectableManager;
import com.dorvanex.vpn.managers.SettingsManager;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class SliderLayout_MembersInjector implements MembersInjector<SliderLayout> {
  /**
   * Supplies the list of EncryptionPagerHolder items assigned to pagerItems; the adapter comes
   * from its own provider.
   */
  private final Provider<List<EncryptionPagerHolder>> pagerItemsProvider;

  private final Provider<EncryptionPagerAdapter> pagerAdapterProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<ConnectableManager> connectableManagerProvider;

  public SliderLayout_MembersInjector(
      Provider<List<EncryptionPagerHolder>> pagerItemsProvider,
      Provider<EncryptionPagerAdapter> pagerAdapterProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<ConnectableManager> connectableManagerProvider) {
    this.pagerItemsProvider = pagerItemsProvider;
    this.pagerAdapterProvider = pagerAdapterProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.connectableManagerProvider = connectableManagerProvider;
  }

  public static MembersInjector<SliderLayout> create(
      Provider<List<EncryptionPagerHolder>> pagerItemsProvider,
      Provider<EncryptionPagerAdapter> pagerAdapterProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<ConnectableManager> connectableManagerProvider) {
    return new SliderLayout_MembersInjector(
        pagerItemsProvider,
        pagerAdapterProvider,
        settingsManagerProvider,
        connectableManagerProvider);
  }

  @Override
  public void injectMembers(SliderLayout instance) {
    // Null is rejected before any provider runs, so no dependency is created for a call that
    // cannot complete.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are set in this fixed order. If a provider throws, the fields assigned before it
    // stay set and the later ones keep their previous values.
    instance.pagerItems = pagerItemsProvider.get();
    instance.pagerAdapter = pagerAdapterProvider.get();
    instance.settingsManager = settingsManagerProvider.get();
    instance.connectableManager = connectableManagerProvider.get();
  }
}
