/*
 * Holds upload and download byte totals with their diffs, given directly or copied from a
 * DataUsageRecord's up, upDiff, down and downDiff.
 */
package com.cyvano.vpn.sdk.model

import com.cyvano.vpn.core.data.DataUsageRecord

data class VpnDataUsage(val upBytes: Long,
                             val upBytesDiff: Long,
                             val downBytes: Long,
                             val downBytesDiff: Long) {

    constructor(dataUsageRecord: DataUsageRecord) : this(dataUsageRecord.up, dataUsageRecord.upDiff, dataUsageRecord.down, dataUsageRecord.downDiff)
}
