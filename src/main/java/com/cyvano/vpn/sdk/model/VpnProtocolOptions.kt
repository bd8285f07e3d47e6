package com.cyvano.vpn.sdk.model

import com.cyvano.vpn.core.configuration.VpnProtocol

enum class VpnProtocolOptions(val protocol: Int) {
    PROTOCOL_TCP(VpnProtocol.TCP),
    PROTOCOL_UDP(VpnProtocol.UDP);

    /**
     * Any protocol value other than VpnProtocol.TCP prints as "UDP".
     */
    override fun toString(): String {
        return if (protocol == VpnProtocol.TCP) "TCP" else "UDP"
    }
}
