/*
 * Immutable IVpnLog that holds the timestamp and message exactly as given; OpenVpnLegacyConnection
 * builds one per engine log line, with seconds already turned into milliseconds.
 */
package com.solrenex.ipvanish.vpn.api;

import android.support.annotation.NonNull;

public final class VpnLog implements IVpnLog {
    private final long timestamp;
    @NonNull
    private final String msg;

    public VpnLog(long timestamp, @NonNull String msg) {
        this.timestamp = timestamp;
        this.msg = msg;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @NonNull
    @Override
    public String getMsg() {
        return msg;
    }
}
