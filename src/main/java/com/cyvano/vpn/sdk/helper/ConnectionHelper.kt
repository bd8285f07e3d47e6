/*
 * Converts the SDK-facing server, notification and connection settings into the core
 * `ConnectionConfiguration` used to start a VPN connection. It wraps the raw port and protocol
 * values into core types and builds login credentials from the connection settings.
 */
package com.cyvano.vpn.sdk.helper

import com.cyvano.vpn.core.configuration.VpnPort
import com.cyvano.vpn.core.configuration.VpnProtocol
import com.cyvano.vpn.core.connection.ConnectionConfiguration
import com.cyvano.vpn.core.connection.VpnConfiguration
import com.cyvano.vpn.http.api.model.auth.LoginCredentials
import com.cyvano.vpn.sdk.config.SdkConfig
import com.cyvano.vpn.sdk.model.VpnConnectionConfiguration
import com.cyvano.vpn.sdk.model.VpnNotification
import com.cyvano.vpn.sdk.model.VpnServer

fun getVpnConnectionConfiguration(
    server: VpnServer,
    notification: VpnNotification,
    configuration: VpnConnectionConfiguration,
    sdkConfig: SdkConfig)
: ConnectionConfiguration {
    // The VPN username is derived by the configuration from the SDK's `authSuffix`. The password
    // is passed through unchanged.
    val credentials = LoginCredentials(
        configuration.getVpnUsername(sdkConfig.authSuffix),
        configuration.password
    )
    // Scramble, reconnect and debug settings are copied as given. Port and protocol are unwrapped
    // from the SDK models and rewrapped as `VpnPort` and `VpnProtocol`.
    return ConnectionConfiguration(
        VpnConfiguration(
            server.toServer(),
            configuration.scrambleOn,
            configuration.reconnectOn,
            VpnPort(configuration.port.port),
            VpnProtocol(configuration.protocol.protocol),
            configuration.debugLevel
        ),
        notification.toNotificationConfiguration(),
        credentials
    )
}
