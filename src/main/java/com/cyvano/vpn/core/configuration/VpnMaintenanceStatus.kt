/*
 * Defines three integer maintenance states; the source-retained IntDef lets lint flag other
 * integers wherever MaintenanceStatus annotates a value.
 */
package com.cyvano.vpn.core.configuration

import android.support.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

object VpnMaintenanceStatus {
    const val ACTIVE: Int = 1
    const val UPCOMING_MAINTENANCE: Int = 2
    const val IN_MAINTENANCE: Int = 3

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(ACTIVE, UPCOMING_MAINTENANCE, IN_MAINTENANCE)
    annotation class MaintenanceStatus
}
