/*
 * Pairs a pop sort option with an order, handing both strings to FilterPair.
 */
package com.cyvano.vpn.sdk.sort

import com.cyvano.vpn.db.sqlite.filter.FilterPair

data class SortPop(private val key: SortPopOption, private val order: SortOrder) : FilterPair(key.value, order.value)
