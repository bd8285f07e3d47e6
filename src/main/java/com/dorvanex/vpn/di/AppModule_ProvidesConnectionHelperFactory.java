/*
 * Adapts the module's providesConnectionHelper method to the Provider interface so a component can
 * build a ConnectionHelper when asked. The three dependency providers are stored at construction
 * but read only inside get(). Each call to get() therefore asks them for values again and calls
 * the module method again, and nothing is cached here. A null result from the module becomes an
 * exception instead of being passed on. The static proxy lets a caller invoke the module method
 * directly with values it already holds.
 */
package com.dorvanex.vpn.di;

import com.dorvanex.vpn.auth.CredentialsManager;
import com.dorvanex.vpn.helpers.ConnectionHelper;
import com.dorvanex.vpn.managers.SettingsManager;
import com.dorvanex.vpn.managers.VpnNotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesConnectionHelperFactory implements Factory<ConnectionHelper> {
  private final AppModule module;

  private final Provider<VpnNotificationManager> notificationManagerProvider;

  private final Provider<CredentialsManager> credentialsManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  public AppModule_ProvidesConnectionHelperFactory(
      AppModule module,
      Provider<VpnNotificationManager> notificationManagerProvider,
      Provider<CredentialsManager> credentialsManagerProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    this.module = module;
    this.notificationManagerProvider = notificationManagerProvider;
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public ConnectionHelper get() {
    // The providers are read in argument order: notification, then credentials, then settings.
    // That happens before the module call. If the module returns null, checkNotNull throws a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.providesConnectionHelper(
            notificationManagerProvider.get(),
            credentialsManagerProvider.get(),
            settingsManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConnectionHelper> create(
      AppModule module,
      Provider<VpnNotificationManager> notificationManagerProvider,
      Provider<CredentialsManager> credentialsManagerProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    return new AppModule_ProvidesConnectionHelperFactory(
        module,
        notificationManagerProvider,
        credentialsManagerProvider,
        settingsManagerProvider);
  }

  public static ConnectionHelper proxyProvidesConnectionHelper(
      AppModule instance,
      VpnNotificationManager notificationManager,
      CredentialsManager credentialsManager,
      SettingsManager settingsManager) {
    return instance.providesConnectionHelper(notificationManager, credentialsManager, settingsManager);
  }
}
