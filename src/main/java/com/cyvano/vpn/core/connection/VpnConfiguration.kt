/*
 * Holds the settings VpnConnectionFactory reads to look up a protocol and build a Connection:
 * server, scramble and reconnect flags, port, protocol and debug level.
 */
package com.cyvano.vpn.core.connection

import com.cyvano.vpn.core.configuration.VpnPort
import com.cyvano.vpn.core.configuration.VpnProtocol
import com.cyvano.vpn.models.Server

data class VpnConfiguration(val server: Server,
                            val scrambleOn: Boolean,
                            val reconnectOn: Boolean,
                            val port: VpnPort,
                            val protocol: VpnProtocol,
                            val debugLevel: Int)
