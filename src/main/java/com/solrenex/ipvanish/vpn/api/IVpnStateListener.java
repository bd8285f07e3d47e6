package com.solrenex.ipvanish.vpn.api;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

/**
 * An interface that contains all information about the state of OpenVPN Connections
 *
 */
public interface IVpnStateListener {
    int STATE_CONNECTED = 2;
    int STATE_CONNECTING = 1;
    int STATE_DISCONNECTED = 0;
    int STATE_NONE = -1;

    void onVpnStateChanged(@VpnState int vpnState, @StringRes int detailedState);

    void onVpnDataTransferred(@NonNull IVpnDataTransferred vpnDataTransferred);

    void onVpnLog(@NonNull IVpnLog log);
}
