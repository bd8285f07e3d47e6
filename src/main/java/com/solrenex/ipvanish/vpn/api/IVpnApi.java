package com.solrenex.ipvanish.vpn.api;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.solrenex.ipvanish.vpn.api.configuration.IVpnConfiguration;

/**
 * An interface that should be implemented by anything that handles OpenVPN Connections
 *
 */
public interface IVpnApi extends IVpnStateManager {
    /**
     * Returns the new connection right away, before it has finished connecting.
     */
    @CheckResult
    @NonNull
    IVpnConnection connect(@NonNull IVpnConfiguration<? extends IVpnConnection> vpnConfiguration);

    /**
     * Never null; before any connect() this is a connection that does nothing.
     */
    @NonNull
    IVpnConnection getVpnConnection();
}
