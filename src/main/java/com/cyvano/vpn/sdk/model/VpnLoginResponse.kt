/*
 * Flattens a LoginResponse into one data class of tokens, account type and status, expiry and
 * subscription end times, and email. The VPN username and password come from the nested
 * loginRequestAuth and are null when that object is null. The other fields are copied unchanged.
 */
package com.cyvano.vpn.sdk.model

import com.cyvano.vpn.http.api.model.auth.LoginResponse

data class VpnLoginResponse(val accessToken: String?,
                            val refreshToken: String?,
                            val accountType: Int,
                            val accountStatus: Int,
                            val accessExpireEpoch: Long,
                            val subEndEpoch: Long,
                            val email: String?,
                            val vpnAuthUsername: String?,
                            val vpnAuthPassword: String?) {

    constructor(loginResponse: LoginResponse) : this(loginResponse.accessToken, loginResponse.refreshToken,
            loginResponse.accountType, loginResponse.accountStatus, loginResponse.accessExpireEpoch,
            loginResponse.subEndEpoch, loginResponse.email, loginResponse.loginRequestAuth?.username,
            loginResponse.loginRequestAuth?.password)
}
