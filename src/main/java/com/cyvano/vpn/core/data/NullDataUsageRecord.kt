/*
 * Supplies a usage record whose counters all read 0 and whose timestamp is 0, so callers can hold
 * a record without a null check.
 */
package com.cyvano.vpn.core.data

import com.solrenex.ipvanish.vpn.api.IVpnDataTransferred

/**
 * Null Object Data Usage Record
 */
class NullDataUsageRecord : DataUsageRecord(NULL_TRANSFER_RECORD, 0) {
    companion object {
        /**
         * One shared instance serves every NullDataUsageRecord, since the zero reading has no
         * fields or state.
         */
        private val NULL_TRANSFER_RECORD = NullDataTransferRecord()
    }

    private class NullDataTransferRecord : IVpnDataTransferred {
        override fun getDown(): Long {
            return 0
        }

        override fun getUp(): Long {
            return 0
        }

        override fun getDownDiff(): Long {
            return 0
        }

        override fun getUpDiff(): Long {
            return 0
        }
    }
}
