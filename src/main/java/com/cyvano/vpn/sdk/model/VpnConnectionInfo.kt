/*
 * Describes a VPN endpoint by name, IP and location; the defaults describe the no-connection
 * state.
 */
package com.cyvano.vpn.sdk.model

data class VpnConnectionInfo(val name: String = "No Connection",
                             val ipAddress: String = "0.0.0.0",
                             val city: String = "",
                             val countryCode: String = "",
                             val country: String = "")
