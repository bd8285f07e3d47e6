/*
 * Pairs an integer maintenance status with the connected server it applies to.
 */
package com.cyvano.vpn.core.connection

import com.cyvano.vpn.models.Server

data class VpnMaintenance(val status: Int, val connectedServer: Server)
