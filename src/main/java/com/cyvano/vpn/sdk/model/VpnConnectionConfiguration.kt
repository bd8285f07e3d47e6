package com.cyvano.vpn.sdk.model

import android.support.annotation.IntRange

/**
 * This contains the configuration for a VPN connection
 *
 * @param scrambleOn if set to true, scrambling is enabled
 *
 * @param reconnectOn if set to true, a reconnect is attempted on connection loss
 *
 * @param port the port to route your traffic through
 * @see VpnPortOptions
 */
data class VpnConnectionConfiguration(val username: String,
                                      val password: String,
                                      val scrambleOn: Boolean = false,
                                      val reconnectOn: Boolean = true,
                                      val port: VpnPortOptions = VpnPortOptions.PORT_443,
                                      val protocol: VpnProtocolOptions = VpnProtocolOptions.PROTOCOL_UDP,
                                      @IntRange(from = 0, to = 11) val debugLevel: Int = 5) {

    // Without an explicit debug level, this overload uses level 3
    constructor(username: String,
                password: String,
                scrambleOn: Boolean,
                reconnectOn: Boolean,
                port: VpnPortOptions,
                protocol: VpnProtocolOptions) : this(username, password, scrambleOn, reconnectOn, port, protocol, 3)

    /**
     * A null or blank suffix such as "  " returns the username unchanged. Otherwise username
     * "user" with suffix "pool" gives "user@pool".
     */
    internal fun getVpnUsername(suffix: String?) = if (suffix == null || suffix.isBlank()) {
        username
    } else {
        username + "@" + suffix
    }
}
