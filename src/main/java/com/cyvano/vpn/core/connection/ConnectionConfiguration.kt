/*
 * Bundles the VPN settings, notification setup and login credentials into one value, with
 * data-class equality and copy over all three.
 */
package com.cyvano.vpn.core.connection

import com.cyvano.vpn.http.api.model.auth.LoginCredentials
import com.solrenex.ipvanish.vpn.api.service.configuration.NotificationConfiguration

data class ConnectionConfiguration(
        val vpnConfiguration: VpnConfiguration,
        val notificationConfiguration: NotificationConfiguration,
        val loginCredentials: LoginCredentials
)
