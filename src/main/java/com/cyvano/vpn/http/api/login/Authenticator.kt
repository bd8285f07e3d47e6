/*
 * Runs the login and token refresh flows. Each builds a POST request, sends and parses it, then
 * stores the parsed account data before emitting the response to the subscriber.
 */
package com.cyvano.vpn.http.api.login

import com.cyvano.vpn.http.api.model.auth.LoginResponse
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable

@Singleton
open class Authenticator @Inject constructor(private val loginRequestManager: LoginRequestManager,
                                             private val loginUpdateFunction: LoginUpdateFunction,
                                             private val accountUpdateFunction: AccountUpdateFunction) {

    /**
     * Nothing runs until subscribed. The stores are written only for a response that was parsed,
     * so an error leaves the stored data as it was.
     */
    open fun authenticateUser(username: String, password: String): Observable<LoginResponse> {
        return loginRequestManager.requestLogin(username, password)
                .flatMap(loginUpdateFunction)
                .doOnNext(accountUpdateFunction)
    }

    /**
     * Same chain as login; only the request built differs.
     */
    open fun refreshAccessToken(refreshToken: String): Observable<LoginResponse> {
        return loginRequestManager.requestRefreshToken(refreshToken)
                .flatMap(loginUpdateFunction)
                .doOnNext(accountUpdateFunction)
    }

}
