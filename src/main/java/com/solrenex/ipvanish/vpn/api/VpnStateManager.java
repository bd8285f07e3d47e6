/*
 * Keeps registered listeners in a HashSet and delivers each event by looping over it. All five
 * methods lock on this instance, so registration and delivery never overlap. Registering the same
 * listener twice leaves one entry, and unregistering an absent listener does nothing.
 */
package com.solrenex.ipvanish.vpn.api;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import java.util.HashSet;
import java.util.Set;

/**
 * A class that manages VpnStateListeners and broadcasts information to them
 *
 */
public class VpnStateManager implements IVpnStateManager {
    /**
     * HashSet iteration order applies, so listeners are not called in registration order.
     */
    private final Set<IVpnStateListener> vpnStateListeners = new HashSet<>();

    @Override
    public void registerStateListener(@NonNull IVpnStateListener vpnStateListener) {
        synchronized (this) {
            vpnStateListeners.add(vpnStateListener);
        }
    }

    @Override
    public void unregisterStateListener(@NonNull IVpnStateListener vpnStateListener) {
        synchronized (this) {
            vpnStateListeners.remove(vpnStateListener);
        }
    }

    @Override
    public void notifyStateChange(@VpnState int vpnState, @StringRes int detailedState) {
        synchronized (this) {
            // Listeners are called while the lock is held. A listener must not register or
            // unregister from inside a callback, because changing the set mid-loop throws
            // ConcurrentModificationException.
            for (final IVpnStateListener vpnStateListener : vpnStateListeners) {
                vpnStateListener.onVpnStateChanged(vpnState, detailedState);
            }
        }
    }

    @Override
    public void notifyDataChange(@NonNull IVpnDataTransferred vpnDataTransferred) {
        synchronized (this) {
            // Every listener receives the same snapshot object.
            for (final IVpnStateListener vpnStateListener : vpnStateListeners) {
                vpnStateListener.onVpnDataTransferred(vpnDataTransferred);
            }
        }
    }

    @Override
    public void notifyVpnLog(@NonNull IVpnLog log) {
        synchronized (this) {
            for (final IVpnStateListener vpnStateListener : vpnStateListeners) {
                // Delivery goes through the same lock and loop as state changes.
                vpnStateListener.onVpnLog(log);
            }
        }
    }
}
