/*
 * Packs one log line and its state manager into a Runnable, so the line reaches notifyVpnLog only
 * when run() is called by whatever the Runnable is handed to.
 */
package com.solrenex.ipvanish.vpn.api;

import android.support.annotation.NonNull;

// Notify the VpnStateManager of a log line
class LogNotifier implements Runnable {
    @NonNull
    private final IVpnStateManager vpnStateManager;
    @NonNull
    private final IVpnLog log;

    public LogNotifier(@NonNull IVpnStateManager vpnStateManager, @NonNull IVpnLog log) {
        this.vpnStateManager = vpnStateManager;
        this.log = log;
    }

    @Override
    public void run() {
        vpnStateManager.notifyVpnLog(log);
    }
}
