/*
 * Starts and stops VPN connections through the SDK for four kinds of target: the fastest choice, a
 * country code, a pop or a server. Each connect builds a fresh configuration from the stored
 * credentials and the current settings and passes it with the notification, so a setting changed
 * on the settings screen takes effect at the next connect. Every call subscribes and returns
 * without taking a result.
 */
package com.dorvanex.vpn.helpers;

import com.cyvano.vpn.sdk.IVpnSdk;
import com.cyvano.vpn.sdk.model.VpnConnectionConfiguration;
import com.cyvano.vpn.sdk.model.VpnPop;
import com.cyvano.vpn.sdk.model.VpnServer;
import com.dorvanex.vpn.ConsumerVpnApplication;
import com.dorvanex.vpn.auth.CredentialsManager;
import com.dorvanex.vpn.managers.SettingsManager;
import com.dorvanex.vpn.managers.VpnNotificationManager;

import javax.inject.Inject;

/**
 * Connects with the stored credentials and the current settings; the outcome shows in the SDK's
 * connection state.
 */
public class ConnectionHelper {

    private final VpnNotificationManager vpnNotificationManager;
    private final CredentialsManager credentialsManager;
    private final SettingsManager settingsManager;

    @Inject
    public ConnectionHelper(VpnNotificationManager vpnNotificationManager,
            CredentialsManager credentialsManager, SettingsManager settingsManager) {
        this.vpnNotificationManager = vpnNotificationManager;
        this.credentialsManager = credentialsManager;
        this.settingsManager = settingsManager;
    }

    public void connectFastest() {
        sdk().connect(vpnNotificationManager.getVpnNotification(), configuration()).subscribe();
    }

    public void connect(String countryCode) {
        sdk().connect(countryCode, vpnNotificationManager.getVpnNotification(), configuration()).subscribe();
    }

    public void connect(VpnPop pop) {
        sdk().connect(pop, vpnNotificationManager.getVpnNotification(), configuration()).subscribe();
    }

    public void connect(VpnServer server) {
        sdk().connect(server, vpnNotificationManager.getVpnNotification(), configuration()).subscribe();
    }

    public void disconnect() {
        sdk().disconnect().subscribe();
    }

    private VpnConnectionConfiguration configuration() {
        // Read at call time; before any login, CredentialsManager returns null for both username
        // and password.
        return new VpnConnectionConfiguration(credentialsManager.getUsername(),
                credentialsManager.getPassword(), settingsManager.isScrambleOn(),
                settingsManager.isReconnectOn(), settingsManager.getPort(), settingsManager.getProtocol());
    }

    private static IVpnSdk sdk() {
        // Looked up from the application on each call instead of being held in a field.
        return ConsumerVpnApplication.getVpnSdk();
    }
}
