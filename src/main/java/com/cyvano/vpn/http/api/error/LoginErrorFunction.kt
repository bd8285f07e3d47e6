/*
 * Turns a failed login response into a LoginErrorThrowable. The parse function reads the body
 * stream into a ResponseError with LoganSquare, and handleError wraps that result. The class has
 * no dependencies, so injection needs nothing else.
 */
package com.cyvano.vpn.http.api.error

import com.cyvano.http.api.ErrorFunc1
import com.cyvano.http.api.LoganSquareParseFunction
import com.cyvano.vpn.http.api.model.auth.ResponseError

import java.io.InputStream

import javax.inject.Inject

import rx.Observable
import rx.functions.Func1

class LoginErrorFunction @Inject constructor() : ErrorFunc1<ResponseError>() {

    override fun handleError(responseError: ResponseError): LoginErrorThrowable {
        return LoginErrorThrowable(responseError)
    }

    override fun getParseErrorFunction(): Func1<InputStream, Observable<ResponseError>> {
        // Each call builds a new parse function, and that function creates a fresh
        // LoganSquareParseFunction for every stream it gets.
        return Func1<InputStream, Observable<ResponseError>> { stream: InputStream ->
            LoganSquareParseFunction(ResponseError::class.java).call(stream)
        }
    }
}
