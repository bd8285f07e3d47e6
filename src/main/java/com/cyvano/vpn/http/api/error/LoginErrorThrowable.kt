/*
 * Login failure exception whose message is the reason field of the parsed server error.
 */
package com.cyvano.vpn.http.api.error

import com.cyvano.vpn.http.api.model.auth.ResponseError

class LoginErrorThrowable(private val responseError: ResponseError) : BaseErrorThrowable(responseError) {

    override val message: String?
        get() = responseError.reason
}
