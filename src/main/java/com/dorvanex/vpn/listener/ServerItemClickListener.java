/*
 * Single-method callback receiving the VpnServer passed to onServerItemClick.
 */
package com.dorvanex.vpn.listener;

import com.cyvano.vpn.sdk.model.VpnServer;

public interface ServerItemClickListener {

    public void onServerItemClick(VpnServer server);



}
