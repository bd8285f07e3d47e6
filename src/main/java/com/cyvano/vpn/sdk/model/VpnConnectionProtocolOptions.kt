package com.cyvano.vpn.sdk.model

/**
 * Currently we only support OpenVPN
 */
enum class VpnConnectionProtocolOptions(val connectionProtocol: String) {
    OPENVPN("openvpn") ;

    /**
     * Yields "openvpn" rather than the constant name OPENVPN wherever the option is turned into a
     * string.
     */
    override fun toString() = connectionProtocol
}
