/*
 * Holds one device identifier string, with value equality from the data class.
 */
package com.cyvano.vpn.sdk.model

data class VpnDeviceInfo(val uuid: String)
