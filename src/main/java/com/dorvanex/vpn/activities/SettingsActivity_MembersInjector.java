/*
 * Injects the single SettingsManager dependency into an existing SettingsActivity, reading the
 * stored provider once per injectMembers call.
 */
package com.dorvanex.vpn.activities;

import com.dorvanex.vpn.managers.SettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<SettingsManager> settingsManagerProvider;

  public SettingsActivity_MembersInjector(Provider<SettingsManager> settingsManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<SettingsManager> settingsManagerProvider) {
    return new SettingsActivity_MembersInjector(settingsManagerProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // The null check runs first, so the provider is never called for a missing activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment requires the field to be accessible from this package.
    instance.settingsManager = settingsManagerProvider.get();
  }
}
