/*
 * Maps each pop sort choice to the key string SortPop passes on.
 */
package com.cyvano.vpn.sdk.sort

// Option for SortPop
enum class SortPopOption(val value: String) {
    COUNTRY("pop_table_country"),
    CITY("pop_table_city"),
    NAME("pop_table_name")
}
