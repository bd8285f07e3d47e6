/*
 * Assigns the settingsManager field of an already constructed ConnectedLayout from a stored
 * Provider; each injectMembers call asks the provider again, and create is a static shortcut for
 * the constructor.
 */
package com.dorvanex.vpn.layouts;

import com.dorvanex.vpn.managers.SettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectedLayout_MembersInjector implements MembersInjector<ConnectedLayout> {
  private final Provider<SettingsManager> settingsManagerProvider;

  public ConnectedLayout_MembersInjector(Provider<SettingsManager> settingsManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
  }

  public static MembersInjector<ConnectedLayout> create(
      Provider<SettingsManager> settingsManagerProvider) {
    return new ConnectedLayout_MembersInjector(settingsManagerProvider);
  }

  @Override
  public void injectMembers(ConnectedLayout instance) {
    // A null target is rejected before the provider is called, so no dependency is fetched for a
    // call that cannot succeed.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.settingsManager = settingsManagerProvider.get();
  }
}
