package com.solrenex.ipvanish.vpn.api.configuration.openvpn

/**
 * The data channel cipher and the server port of an OpenVPN connection.
 */
interface IOpenVpnEncryption {
    val cipher: String
    val port: Int
}
