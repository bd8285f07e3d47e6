package com.cyvano.vpn.http.api.model.auth

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * The body of a failed API call: {"reason": "..."}.
 */
@JsonObject
class ResponseError {
    @JsonField
    var reason: String? = null
}
