/*
 * Defines the factory contract: an implementation holds its connection settings and, given an
 * Android context, a state manager and a network-state provider, returns a connection of type T.
 */
package com.solrenex.ipvanish.vpn.api.configuration;

import android.content.Context;
import android.support.annotation.NonNull;

import com.cyvano.http.connectivity.INetworkStateProvider;
import com.solrenex.ipvanish.vpn.api.IVpnConnection;
import com.solrenex.ipvanish.vpn.api.IVpnStateManager;

/**
 * IVpnConfiguration produces a VPN connection for this configuration.
 */
public interface IVpnConfiguration<T extends IVpnConnection> {

    @NonNull
    T createVpnConnection(@NonNull Context context, @NonNull IVpnStateManager vpnStateManager, @NonNull INetworkStateProvider networkStateProvider);
}
