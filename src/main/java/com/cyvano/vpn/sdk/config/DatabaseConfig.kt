package com.cyvano.vpn.sdk.config

/**
 * Database configuration related to the VPN SDK. We can include database name if we need to, but we
 * need our own version since the App DB might utilize a different version.
 * Any global parameters related to the SDK database should be in this file.
 */
object DatabaseConfig {
    //Our own DB name for the SDK only.
    const val DB_NAME = "vpnsdk_db"

    //Our own DB version. Not related to the main application DB version
    const val DB_VERSION = 1
}
