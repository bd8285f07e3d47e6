/*
 * OkHttp interceptor that adds client name and version headers to every outgoing request. Because
 * addHeader appends, a header that is already present gains a second value instead of being
 * replaced.
 */
package com.cyvano.vpn.http.api.interceptors

import okhttp3.Interceptor
import okhttp3.Response

class ClientInterceptor(private val client: String, private val clientVersion: String) : Interceptor {
  companion object {
    const val CLIENT_HEADER = "X-Client"
    const val CLIENT_VERSION_HEADER = "X-Client-Version"
  }

  override fun intercept(chain: Interceptor.Chain): Response {
    return chain.proceed(
        chain.request().newBuilder()
            .addHeader(CLIENT_HEADER, client)
            .addHeader(CLIENT_VERSION_HEADER, clientVersion)
            .build())
  }
}
