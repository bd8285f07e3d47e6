/*
 * Mutable JSON body with six nullable string properties, serialized by
 * LoginRequest$$JsonObjectMapper.
 */
package com.cyvano.vpn.http.api.model.auth

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * The login body; LoginRequestManager fills every field before serialising it.
 */
@JsonObject
class LoginRequest {
    @JsonField
    var uuid: String? = null

    /**
     * The Kotlin property userName is sent under the key "username".
     */
    @JsonField(name = ["username"])
    var userName: String? = null

    @JsonField
    var password: String? = null

    /**
     * The Kotlin property apiKey is sent under the key "api_key".
     */
    @JsonField(name = ["api_key"])
    var apiKey: String? = null

    @JsonField
    var client: String? = null

    @JsonField
    var os: String? = null
}
