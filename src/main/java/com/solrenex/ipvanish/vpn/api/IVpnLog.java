package com.solrenex.ipvanish.vpn.api;

import android.support.annotation.NonNull;

/**
 * One log line of an OpenVPN Connection
 *
 */
public interface IVpnLog {
    /**
     * Milliseconds since the epoch.
     */
    long getTimestamp();

    @NonNull
    String getMsg();
}
