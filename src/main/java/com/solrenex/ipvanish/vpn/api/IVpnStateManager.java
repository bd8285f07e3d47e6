/*
 * Contract for keeping IVpnStateListener objects and sending state, data and log events out to
 * them. VpnApi implements it by posting to the main thread, and VpnStateManager by calling
 * listeners directly.
 */
package com.solrenex.ipvanish.vpn.api;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

/**
 * An interface to manage VpnStateListeners and broadcast information to them
 *
 */
public interface IVpnStateManager {
    void registerStateListener(@NonNull IVpnStateListener vpnStateListener);

    void unregisterStateListener(@NonNull IVpnStateListener vpnStateListener);

    void notifyStateChange(@VpnState int vpnState, @StringRes int detailedState);

    void notifyDataChange(@NonNull IVpnDataTransferred vpnDataTransferred);

    void notifyVpnLog(@NonNull IVpnLog log);
}
