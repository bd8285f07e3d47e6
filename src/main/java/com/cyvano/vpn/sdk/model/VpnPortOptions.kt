/*
 * Wraps a port number, annotated as 0 to 65535, with static presets for common ports. Data class
 * equality compares the port, so VpnPortOptions(443) equals PORT_443.
 */
package com.cyvano.vpn.sdk.model

import android.support.annotation.IntRange
import kotlin.jvm.JvmField

data class VpnPortOptions(@IntRange(from = 0, to = 0xFFFF) val port: Int) {

    companion object {
        @JvmField
        val PORT_53 = VpnPortOptions(53)
        @JvmField
        val PORT_123 = VpnPortOptions(123)
        @JvmField
        val PORT_443 = VpnPortOptions(443)
        @JvmField
        val PORT_1194 = VpnPortOptions(1194)
        @JvmField
        val PORT_3074 = VpnPortOptions(3074)
        @JvmField
        val PORT_8293 = VpnPortOptions(8293)
    }
}
