/*
 * Wraps an integer protocol choice and turns it into a label.
 */
package com.cyvano.vpn.core.configuration

import android.support.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class VpnProtocol(val protocolConfig: Int) {

    companion object {
        const val TCP = 1
        const val UDP = 2
    }

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(TCP, UDP)
    annotation class ProtocolConfig

    /**
     * Any value other than TCP, including unknown ones, yields "UDP".
     */
    fun getProtocolConfigString(): String {
        return if (protocolConfig == TCP) "TCP" else "UDP"
    }
}
