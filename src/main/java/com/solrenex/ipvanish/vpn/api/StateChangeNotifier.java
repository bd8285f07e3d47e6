/*
 * Runnable that captures one state change, made of a VpnState value and a string resource id for
 * the detailed text, and replays it into an IVpnStateManager when run. VpnApi posts it to a
 * main-looper Handler, which delays delivery until the main thread runs it.
 */
package com.solrenex.ipvanish.vpn.api;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

// Notify the VpnStateManager of a state change
class StateChangeNotifier implements Runnable {
    @NonNull
    private final IVpnStateManager vpnStateManager;
    @VpnState
    private final int vpnState;
    @StringRes
    private final int detailedVpnState;

    public StateChangeNotifier(@NonNull IVpnStateManager vpnStateManager, @VpnState int vpnState,
                               @StringRes int detailedVpnState) {
        this.vpnStateManager = vpnStateManager;
        this.vpnState = vpnState;
        this.detailedVpnState = detailedVpnState;
    }

    @Override
    public void run() {
        vpnStateManager.notifyStateChange(vpnState, detailedVpnState);
    }
}
