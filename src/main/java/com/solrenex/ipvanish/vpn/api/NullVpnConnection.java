/*
 * No-op connection that VpnApi holds before its first connect() call, so getVpnConnection() never
 * returns null. It always reports STATE_DISCONNECTED.
 */
package com.solrenex.ipvanish.vpn.api;

import android.support.annotation.VisibleForTesting;

/**
 * An OpenVPN VpnConnection which does absolutely nothing
 *
 */
@VisibleForTesting
class NullVpnConnection implements IVpnConnection {
    @Override
    public void connect() {
    }

    @Override
    public void disconnect() {
    }

    @Override
    public int getCurrentState() {
        return IVpnStateListener.STATE_DISCONNECTED;
    }
}
