/*
 * Wraps each ServerJoin in a VpnServer, for use as an Rx map step.
 */
package com.cyvano.vpn.sdk.mapper

import com.cyvano.vpn.db.sqlite.models.ServerJoin
import com.cyvano.vpn.sdk.model.VpnServer
import rx.functions.Func1

class ServerJoinToVpnServer : Func1<ServerJoin, VpnServer> {
    override fun call(serverJoin: ServerJoin): VpnServer = VpnServer(serverJoin)
}
