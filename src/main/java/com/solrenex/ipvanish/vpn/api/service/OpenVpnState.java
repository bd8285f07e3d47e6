package com.solrenex.ipvanish.vpn.api.service;

import android.support.annotation.StringRes;

import com.solrenex.ipvanish.vpn.api.IVpnStateListener;
import com.solrenex.ipvanish.vpn.api.openvpn.R;

public abstract class OpenVpnState implements IOpenVpnState {

    /**
     * Starts from STATE_DISCONNECTED and the disconnected text, and the setters take primitives, so
     * build() never reports missing properties.
     */
    public static Builder builder() {
        return new AutoValue_OpenVpnState.Builder()
                .vpnState(IVpnStateListener.STATE_DISCONNECTED)
                .detailedState(R.string._vpn_api_state_disconnected);
    }

    public abstract static class Builder {
        public abstract Builder vpnState(int vpnState);
        public abstract Builder detailedState(@StringRes int detailedState);
        public abstract OpenVpnState build();

    }
}
