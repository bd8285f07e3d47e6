/*
 * Single-method callback receiving the VpnPop item passed to onPopItemClick.
 */
package com.dorvanex.vpn.listener;

import com.cyvano.vpn.sdk.model.VpnPop;

public interface PopClickListener {

    void onPopItemClick(VpnPop item);

}
