/*
 * Dagger factory that builds a ConnectionHelper from three injected providers. It stores the
 * providers rather than instances, so each get() pulls current values from the notification,
 * credentials and settings providers, in that order, and passes them to the constructor.
 */
package com.dorvanex.vpn.helpers;

import com.dorvanex.vpn.auth.CredentialsManager;
import com.dorvanex.vpn.managers.SettingsManager;
import com.dorvanex.vpn.managers.VpnNotificationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionHelper_Factory implements Factory<ConnectionHelper> {
    private final Provider<VpnNotificationManager> vpnNotificationManagerProvider;
    private final Provider<CredentialsManager> credentialsManagerProvider;
    private final Provider<SettingsManager> settingsManagerProvider;

    public ConnectionHelper_Factory(Provider<VpnNotificationManager> vpnNotificationManagerProvider, Provider<CredentialsManager> credentialsManagerProvider, Provider<SettingsManager> settingsManagerProvider) {
        this.vpnNotificationManagerProvider = vpnNotificationManagerProvider;
        this.credentialsManagerProvider = credentialsManagerProvider;
        this.settingsManagerProvider = settingsManagerProvider;
    }

    @Override
    public ConnectionHelper get() {
        // A new ConnectionHelper is built on every call, because this factory caches nothing
        // between calls.
        return new ConnectionHelper(
                vpnNotificationManagerProvider.get(),
                credentialsManagerProvider.get(),
                settingsManagerProvider.get());
    }

    /**
     * Static equivalent of the constructor, returned as the Factory interface so callers depend
     * only on that type.
     */
    public static Factory<ConnectionHelper> create(Provider<VpnNotificationManager> vpnNotificationManagerProvider, Provider<CredentialsManager> credentialsManagerProvider, Provider<SettingsManager> settingsManagerProvider) {
        return new ConnectionHelper_Factory(vpnNotificationManagerProvider, credentialsManagerProvider, settingsManagerProvider);
    }
}
