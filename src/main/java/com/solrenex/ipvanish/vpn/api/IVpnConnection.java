package com.solrenex.ipvanish.vpn.api;

import android.support.annotation.WorkerThread;

/**
 * An interface that should be implemented by anything that represents an OpenVPN Connection
 *
 */
public interface IVpnConnection {
    /**
     * May block; VpnApi calls it on its executor thread.
     */
    @WorkerThread
    void connect();

    void disconnect();

    @VpnState
    int getCurrentState();
}
