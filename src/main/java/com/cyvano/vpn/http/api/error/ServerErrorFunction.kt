/*
 * Handles failed server responses by parsing the body into a ResponseError and wrapping it in the
 * nested ServerErrorThrowable. The parsing matches the login and protocol error functions, so only
 * the resulting exception type differs.
 */
package com.cyvano.vpn.http.api.error

import com.cyvano.http.api.ErrorFunc1
import com.cyvano.http.api.LoganSquareParseFunction
import com.cyvano.vpn.http.api.model.auth.ResponseError

import java.io.InputStream

import javax.inject.Inject

import rx.Observable
import rx.functions.Func1

class ServerErrorFunction @Inject constructor() : ErrorFunc1<ResponseError>() {

    /**
     * Returned as BaseErrorThrowable, so catching code needs an instance check to single out
     * server errors.
     */
    override fun handleError(responseError: ResponseError): BaseErrorThrowable {
        return ServerErrorThrowable(responseError)
    }

    override fun getParseErrorFunction(): Func1<InputStream, Observable<ResponseError>> {
        return Func1<InputStream, Observable<ResponseError>> { stream: InputStream ->
            LoganSquareParseFunction(ResponseError::class.java).call(stream)
        }
    }

    /**
     * Marker subtype with no members of its own, so the message and error data come from
     * BaseErrorThrowable.
     */
    class ServerErrorThrowable(responseError: ResponseError) : BaseErrorThrowable(responseError)
}
