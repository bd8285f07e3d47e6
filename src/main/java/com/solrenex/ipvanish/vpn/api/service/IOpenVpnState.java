/*
 * A VPN state paired with the string resource that describes it.
 */
package com.solrenex.ipvanish.vpn.api.service;

import android.support.annotation.StringRes;

public interface IOpenVpnState {
    int getVpnState();

    @StringRes
    int getDetailedState();
}
