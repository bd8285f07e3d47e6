package com.cyvano.vpn.sdk.model

enum class VpnProtocolOptions(val protocol: Int) {
    PROTOCOL_TCP(1),
    PROTOCOL_UDP(2);

    /**
     * Any protocol value other than 1 prints as "UDP".
     */
    override fun toString(): String {
        return if (protocol == 1) "TCP" else "UDP"
    }
}
