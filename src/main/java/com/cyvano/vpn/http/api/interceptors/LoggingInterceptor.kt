/*
 * Logs each request and its response at debug level through Timber, and passes the request on
 * unchanged.
 */
package com.cyvano.vpn.http.api.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import timber.log.Timber

class LoggingInterceptor : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()

    // Only POST bodies are copied into this buffer, so for any other method readUtf8 reads the
    // empty buffer and the logged body is empty.
    val buffer = Buffer()
    if ("POST" == request.method()) {
      request.body()!!.writeTo(buffer)
    }

    Timber.d(
        "OkHttp Request\n Url: %s\n Using SSL: %s\n Headers: %s\n Body: %s",
        request.url().toString(),
        request.isHttps,
        request.headers(),
        buffer.readUtf8())

    val response: Response = chain.proceed(request)

    Timber.d(
        "OkHttp Response\n Response code: %s\n Headers: %s\n Body: %s",
        response.code(),
        response.headers(),
        response.message())
    return response
  }

}
