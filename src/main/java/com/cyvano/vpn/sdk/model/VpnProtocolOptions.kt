package com.cyvano.vpn.sdk.model

import com.cyvano.vpn.core.configuration.VpnProtocol

enum class VpnProtocolOptions(val protocol: Int) {
    PROTOCOL_TCP(1),
    PROTOCOL_UDP(2);

    /**
     * Any protocol value other than 1 prints as "UDP".
     */
    override fun toString(): String {
        return if (protocol == VpnProtocol.TCP) "TCP" else "UDP"
    }
}
