/*
 * Adds platform name and version headers to every request that passes through the OkHttp chain. As
 * with any addHeader call, an existing header of the same name keeps its value and gains another.
 */
package com.cyvano.vpn.http.api.interceptors

import okhttp3.Interceptor
import okhttp3.Response

class PlatformInterceptor(private val platform: String, private val platformVersion : String) : Interceptor {
  companion object {
    const val PLATFORM_HEADER = "X-Platform"
    const val PLATFORM_VERSION_HEADER = "X-Platform-Version"
  }

  override fun intercept(chain: Interceptor.Chain): Response {
    return chain.proceed(
        chain.request().newBuilder()
            .addHeader(PLATFORM_HEADER, platform)
            .addHeader(PLATFORM_VERSION_HEADER, platformVersion)
            .build())
  }
}
