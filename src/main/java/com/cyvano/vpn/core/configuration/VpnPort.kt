/*
 * Wraps a mutable port number; the Port IntDef lets lint restrict annotated values to 1194, 443 or
 * 3074, with no runtime check.
 */
package com.cyvano.vpn.core.configuration

import android.support.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class VpnPort(@Port
               var port: Int) {

    companion object {
        const val PORT_1194 = 1194
        const val PORT_443 = 443
        const val PORT_3074 = 3074
    }

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(PORT_1194, PORT_443, PORT_3074)
    annotation class Port
}
