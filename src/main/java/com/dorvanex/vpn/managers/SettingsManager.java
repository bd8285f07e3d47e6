/*
 * Stores the connection settings (protocol, port, scramble and reconnect) in the private
 * "settings" preferences file; each getter falls back to a default until its setter has run once.
 */
package com.dorvanex.vpn.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvano.vpn.sdk.model.VpnPortOptions;
import com.cyvano.vpn.sdk.model.VpnProtocolOptions;

import javax.inject.Inject;

/**
 * The connection settings; the defaults are those of VpnConnectionConfiguration.
 */
public class SettingsManager {

    private static final String PROTOCOL = "protocol";
    private static final String PORT = "port";
    private static final String SCRAMBLE = "scramble";
    private static final String RECONNECT = "reconnect";

    private final SharedPreferences preferences;

    @Inject
    public SettingsManager(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public VpnProtocolOptions getProtocol() {
        // The protocol is kept as its enum constant name, written by setProtocol with name() and
        // turned back by valueOf; UDP is used until one is set.
        return VpnProtocolOptions.valueOf(
                preferences.getString(PROTOCOL, VpnProtocolOptions.PROTOCOL_UDP.name()));
    }

    public void setProtocol(VpnProtocolOptions protocol) {
        preferences.edit().putString(PROTOCOL, protocol.name()).apply();
    }

    public VpnPortOptions getPort() {
        // Only the port number is stored, so each read builds a new VpnPortOptions from it, 443 by
        // default.
        return new VpnPortOptions(preferences.getInt(PORT, VpnPortOptions.PORT_443.getPort()));
    }

    public void setPort(VpnPortOptions port) {
        preferences.edit().putInt(PORT, port.getPort()).apply();
    }

    public boolean isScrambleOn() {
        return preferences.getBoolean(SCRAMBLE, false);
    }

    public void setScrambleOn(boolean scrambleOn) {
        preferences.edit().putBoolean(SCRAMBLE, scrambleOn).apply();
    }

    public boolean isReconnectOn() {
        // Reconnect defaults to on, unlike scramble, which defaults to off.
        return preferences.getBoolean(RECONNECT, true);
    }

    public void setReconnectOn(boolean reconnectOn) {
        preferences.edit().putBoolean(RECONNECT, reconnectOn).apply();
    }
}
