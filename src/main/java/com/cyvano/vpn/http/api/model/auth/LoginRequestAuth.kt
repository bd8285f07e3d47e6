package com.cyvano.vpn.http.api.model.auth

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * The VPN credentials in the "auth" object of a LoginResponse.
 */
@JsonObject
class LoginRequestAuth {
    @JsonField
    var username: String? = null

    @JsonField
    var password: String? = null
}
