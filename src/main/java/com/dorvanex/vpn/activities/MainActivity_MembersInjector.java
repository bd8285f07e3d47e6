/*
 * Fills the dependency fields of a MainActivity that already exists, through Dagger's
 * members-injection path. The six providers are stored at construction. Each injectMembers call
 * asks every provider once, in a fixed order, and writes the result straight into the matching
 * activity field. The class holds no state besides those providers, so one injector can serve any
 * number of activities.
 */
package com.dorvanex.vpn.activities;

import com.dorvanex.vpn.helpers.ConnectionHelper;
import com.dorvanex.vpn.managers.AccountManager;
import com.dorvanex.vpn.managers.ConnectableManager;
import com.dorvanex.vpn.managers.NavigationManager;
import com.dorvanex.vpn.managers.SettingsManager;
import com.dorvanex.vpn.managers.VpnNotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ConnectionHelper> connectionHelperProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<VpnNotificationManager> vpnNotificationManagerProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<ConnectableManager> connectableManagerProvider;

  public MainActivity_MembersInjector(Provider<ConnectionHelper> connectionHelperProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<VpnNotificationManager> vpnNotificationManagerProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ConnectableManager> connectableManagerProvider) {
    this.connectionHelperProvider = connectionHelperProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.vpnNotificationManagerProvider = vpnNotificationManagerProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.connectableManagerProvider = connectableManagerProvider;
  }

  /**
   * Returns the injector as the Dagger interface type, so callers depend on MembersInjector rather
   * than on this class.
   */
  public static MembersInjector<MainActivity> create(
      Provider<ConnectionHelper> connectionHelperProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<VpnNotificationManager> vpnNotificationManagerProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ConnectableManager> connectableManagerProvider) {
    return new MainActivity_MembersInjector(connectionHelperProvider, settingsManagerProvider,
        accountManagerProvider, vpnNotificationManagerProvider, navigationManagerProvider,
        connectableManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null activity is rejected before any provider is called, so no dependency is fetched for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned directly, so they must be visible within this package rather than
    // private. If a provider's get throws, the fields already set above it keep their values and
    // the ones below stay unset.
    instance.connectionHelper = connectionHelperProvider.get();
    instance.settingsManager = settingsManagerProvider.get();
    instance.accountManager = accountManagerProvider.get();
    instance.vpnNotificationManager = vpnNotificationManagerProvider.get();
    instance.navigationManager = navigationManagerProvider.get();
    instance.connectableManager = connectableManagerProvider.get();
  }
}
