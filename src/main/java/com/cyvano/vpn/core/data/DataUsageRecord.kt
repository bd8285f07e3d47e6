/*
 * Pairs a transfer-counter reading with the time it was taken. The four byte counters are
 * delegated to the wrapped reading, and equality covers those counters plus the timestamp.
 * NullDataUsageRecord reuses this class with a zero reading and a zero timestamp.
 */
package com.cyvano.vpn.core.data

import com.solrenex.ipvanish.vpn.api.IVpnDataTransferred

open class DataUsageRecord @JvmOverloads constructor(
    private val vpnDataTransferred: IVpnDataTransferred,
    private val timeStamp: Long = System.currentTimeMillis()
) : IVpnDataTransferred {

    override fun getDown(): Long {
        return vpnDataTransferred.down
    }

    override fun getUp(): Long {
        return vpnDataTransferred.up
    }

    override fun getDownDiff(): Long {
        return vpnDataTransferred.downDiff
    }

    override fun getUpDiff(): Long {
        return vpnDataTransferred.upDiff
    }

    override fun equals(other: Any?): Boolean {
        // Subclasses pass this check too, so a NullDataUsageRecord equals a plain record whose
        // counters and timestamp are all 0.
        if (other !is DataUsageRecord) {
            return false
        }

        return down == other.down &&
            up == other.up &&
            downDiff == other.downDiff &&
            upDiff == other.upDiff &&
            timeStamp == other.timeStamp
    }

    override fun hashCode(): Int {
        // Hashes the same five fields that equals compares, so equal records always hash alike.
        var result = down.hashCode()
        result = 31 * result + up.hashCode()
        result = 31 * result + downDiff.hashCode()
        result = 31 * result + upDiff.hashCode()
        result = 31 * result + timeStamp.hashCode()
        return result
    }
}
