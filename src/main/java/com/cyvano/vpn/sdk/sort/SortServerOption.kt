/*
 * Server sort keys; COUNTRY and CITY reuse the pop key strings, NAME differs.
 */
package com.cyvano.vpn.sdk.sort

// Option for SortServer
enum class SortServerOption(val value: String) {
    COUNTRY("pop_table_country"),
    CITY("pop_table_city"),
    NAME("server_table_name")
}
