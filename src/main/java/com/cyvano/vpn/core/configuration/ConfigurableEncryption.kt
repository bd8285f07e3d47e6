/*
 * Holds the cipher and port for OpenVPN encryption, given directly or copied from a Protocol; the
 * 0 to 65535 port range is only a lint annotation, not checked at runtime.
 */
package com.cyvano.vpn.core.configuration

import android.support.annotation.IntRange
import com.cyvano.vpn.models.Protocol
import com.solrenex.ipvanish.vpn.api.configuration.openvpn.IOpenVpnEncryption

class ConfigurableEncryption : IOpenVpnEncryption {

    override val cipher: String
    @IntRange(from = 0, to = 65535)
    override val port: Int

    constructor(cipher: String, @IntRange(from = 0, to = 65535) port: Int) {
        this.cipher = cipher
        this.port = port
    }

    constructor(protocol: Protocol) {
        cipher = protocol.cipher
        port = protocol.port
    }
}
