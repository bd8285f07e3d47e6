package com.cyvano.vpn.http.api.login

import com.cyvano.http.api.ApiRequest
import com.cyvano.http.api.LoganSquareParseFunction
import com.cyvano.vpn.http.api.error.LoginErrorFunction
import com.cyvano.vpn.http.api.model.auth.LoginResponse
import com.cyvano.vpn.http.api.model.auth.ResponseError
import javax.inject.Inject
import okhttp3.Request
import rx.Observable
import rx.functions.Func1

/**
 * Given the <code>Request</code> to initiate the Login process, this <code>Func1</code> will use the Api Request Manager
 * and the Login Error Function to initiate the request, and handle any errors that are produced during the login
 * process.
 *
 * On the event the request is successful, this <code>Func1</code> will parse the JSON response, and produce the Login
 * Response.
 */
open class LoginUpdateFunction @Inject constructor(private val apiRequest: ApiRequest<ResponseError>, private val loginErrorFunction: LoginErrorFunction) : Func1<Request, Observable<LoginResponse>> {
    /**
     * Errors from the request are routed through loginErrorFunction. A body that does not parse as
     * a LoginResponse ends the stream with an error instead.
     */
    override fun call(request: Request): Observable<LoginResponse> {
        return apiRequest.performRequest(Observable.just(request), loginErrorFunction)
                .flatMap(LoganSquareParseFunction(LoginResponse::class.java))
    }

}
