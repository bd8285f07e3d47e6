package com.cyvano.vpn.sdk.model

/**
 * This data class represents a VPN state. Each state returns the current connection state (CONNECTED, CONNECTING, etc),
 * a description of that state and any data usage that is currently occuring
 */
data class VpnState(val connectionState: Int, val connectionDescription: String, @Deprecated(
        "Data usage is now accessible by using the listenToConnectionData() callback")
                    val dataUsageRecord: VpnDataUsage) {

    /**
     * Values for connectionState, with disconnected as zero; any other integer matches none of
     * these three states.
     */
    companion object {
        const val DISCONNECTED = 0
        const val CONNECTING = 1
        const val CONNECTED = 2
    }
}
