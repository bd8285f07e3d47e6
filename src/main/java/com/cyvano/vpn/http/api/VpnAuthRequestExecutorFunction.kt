package com.cyvano.vpn.http.api

import com.cyvano.http.api.AuthRequestExecutorFunction
import com.cyvano.http.api.RequestExecutorFunction
import javax.inject.Inject
import okhttp3.Request
import okhttp3.Response
import rx.Observable

/**
 * Sends the request with the access token stored in AuthInfo at the time of the call.
 */
class VpnAuthRequestExecutorFunction @Inject constructor(
    private val requestExecutorFunction: RequestExecutorFunction,
    private val authInfo: AuthInfo
) : AuthRequestExecutorFunction() {

  override fun call(request: Request): Observable<Response> {
    return requestExecutorFunction.call(
        request.newBuilder().header("Authorization", "Bearer ${authInfo.accessToken}").build())
  }
}
