/*
 * Runnable that carries one data-transfer snapshot to an IVpnStateManager. VpnApi posts it to a
 * main-looper Handler, so notifyDataChange reaches listeners on the main thread instead of the
 * reporting thread.
 */
package com.solrenex.ipvanish.vpn.api;

import android.support.annotation.NonNull;

// Notify the VpnStateManager of a data change
class DataTransferNotifier implements Runnable {
    @NonNull
    private final IVpnStateManager vpnStateManager;
    @NonNull
    private final IVpnDataTransferred vpnDataTransferred;

    public DataTransferNotifier(@NonNull IVpnStateManager vpnStateManager,
                                @NonNull IVpnDataTransferred vpnDataTransferred) {
        this.vpnStateManager = vpnStateManager;
        this.vpnDataTransferred = vpnDataTransferred;
    }

    @Override
    public void run() {
        vpnStateManager.notifyDataChange(vpnDataTransferred);
    }
}
