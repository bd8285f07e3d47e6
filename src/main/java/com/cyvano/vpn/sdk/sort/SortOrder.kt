package com.cyvano.vpn.sdk.sort

// Order for SortPop and SortServer
enum class SortOrder(val value: String) {
    /**
     * Surrounding spaces are part of each value and are passed on unchanged.
     */
    ASC(" ASC "),
    DESC(" DESC ")
}
