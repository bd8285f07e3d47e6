package com.cyvano.vpn.http.api.model.auth

/**
 * The username and password a VPN connection authenticates with.
 */
data class LoginCredentials(val username: String, val password: String)
