package com.cyvano.vpn.http.api.model.auth

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * The token refresh body. Every parameter has a default, so the JVM also gets a no-arg constructor.
 */
@JsonObject
class Refresh(
        @JsonField var client: String? = null,
        @JsonField var os: String? = null,
        @JsonField(name = ["refresh_token"]) var refreshToken: String? = null)
