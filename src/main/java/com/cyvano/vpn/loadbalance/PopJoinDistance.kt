/*
 * Pairs a PopJoin with a Double distance, with data-class equality.
 */
package com.cyvano.vpn.loadbalance

import com.cyvano.vpn.db.sqlite.models.PopJoin

data class PopJoinDistance(val popJoin: PopJoin, val distance: Double)
