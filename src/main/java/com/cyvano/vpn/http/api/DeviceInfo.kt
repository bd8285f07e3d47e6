/*
 * Contract exposing a single read-only device identifier string, with no store method.
 */
package com.cyvano.vpn.http.api

interface DeviceInfo {
    val uuid: String
}
