/*
 * Fills the settings, connectable and connection-helper fields of an existing PopListActivity. The
 * three providers are stored at construction, and injectMembers reads each one once per call, in
 * that order, writing the results directly into the activity.
 */
package com.dorvanex.vpn.activities;

import com.dorvanex.vpn.helpers.ConnectionHelper;
import com.dorvanex.vpn.managers.ConnectableManager;
import com.dorvanex.vpn.managers.SettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PopListActivity_MembersInjector implements MembersInjector<PopListActivity> {
  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<ConnectableManager> connectableManagerProvider;

  private final Provider<ConnectionHelper> connectionHelperProvider;

  public PopListActivity_MembersInjector(Provider<SettingsManager> settingsManagerProvider,
      Provider<ConnectableManager> connectableManagerProvider,
      Provider<ConnectionHelper> connectionHelperProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.connectableManagerProvider = connectableManagerProvider;
    this.connectionHelperProvider = connectionHelperProvider;
  }

  public static MembersInjector<PopListActivity> create(
      Provider<SettingsManager> settingsManagerProvider,
      Provider<ConnectableManager> connectableManagerProvider,
      Provider<ConnectionHelper> connectionHelperProvider) {
    // Passes its arguments in the same order to the constructor and hands back the interface type.
    return new PopListActivity_MembersInjector(settingsManagerProvider, connectableManagerProvider,
        connectionHelperProvider);
  }

  @Override
  public void injectMembers(PopListActivity instance) {
    // Null is refused up front, so no provider is asked for a value when there is nothing to fill.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If a provider throws here, the fields after it stay unassigned.
    instance.settingsManager = settingsManagerProvider.get();
    instance.connectableManager = connectableManagerProvider.get();
    instance.connectionHelper = connectionHelperProvider.get();
  }
}
