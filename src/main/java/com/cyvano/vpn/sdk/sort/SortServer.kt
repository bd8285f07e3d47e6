/*
 * Pairs a server sort option with an order, handing both strings to FilterPair.
 */
package com.cyvano.vpn.sdk.sort

import com.cyvano.vpn.db.sqlite.filter.FilterPair

data class SortServer(private val key: SortServerOption, private val order: SortOrder): FilterPair(key.value, order.value)
