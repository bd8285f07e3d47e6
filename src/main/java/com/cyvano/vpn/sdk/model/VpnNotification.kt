/*
 * Pairs an Android Notification with its integer id, and converts the pair into a
 * NotificationConfiguration through that type's builder, for use inside this module.
 */
package com.cyvano.vpn.sdk.model

import android.app.Notification
import com.solrenex.ipvanish.vpn.api.service.configuration.NotificationConfiguration

data class VpnNotification(
    val notification: Notification,
    val notificationId: Int
) {
    /**
     * Mapping function to NotificationConfiguration
     */
    internal fun toNotificationConfiguration(): NotificationConfiguration {
        return NotificationConfiguration.builder()
            .notification(notification)
            .notificationId(notificationId)
            .build()
    }
}
