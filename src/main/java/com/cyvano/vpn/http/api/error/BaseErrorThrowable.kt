package com.cyvano.vpn.http.api.error

import com.cyvano.vpn.http.api.model.auth.ResponseError

/**
 * An API error; its message is the server's reason.
 */
open class BaseErrorThrowable(responseError: ResponseError) : Throwable(responseError.reason)
