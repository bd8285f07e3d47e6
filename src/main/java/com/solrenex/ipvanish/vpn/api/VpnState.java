/*
 * Source-retained IntDef that limits @VpnState ints to the four IVpnStateListener constants, -1
 * through 2. It is checked by lint and is absent at runtime.
 */
package com.solrenex.ipvanish.vpn.api;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Vpn State definitions
 *
 */
@IntDef({
		IVpnStateListener.STATE_NONE,
		IVpnStateListener.STATE_DISCONNECTED,
		IVpnStateListener.STATE_CONNECTING,
		IVpnStateListener.STATE_CONNECTED
})
@Retention(RetentionPolicy.SOURCE)
public @interface VpnState {
}
