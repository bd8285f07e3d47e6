/*
 * Builds the HTTP POST requests for login and token refresh. Each method first fetches the API
 * configuration, then maps it to a JSON body posted to the configured login URL. No request is
 * sent here; the returned Observable emits the Request for a caller to execute.
 */
package com.cyvano.vpn.http.api.login

import android.os.Build
import com.bluelinelabs.logansquare.LoganSquare
import com.cyvano.http.api.GetConfiguration
import com.cyvano.http.api.RequestMediaType
import com.cyvano.vpn.http.api.DeviceInfo
import com.cyvano.vpn.http.api.VpnApiConfiguration
import com.cyvano.vpn.http.api.model.auth.LoginRequest
import com.cyvano.vpn.http.api.model.auth.Refresh
import javax.inject.Inject
import okhttp3.Request
import okhttp3.RequestBody
import rx.Observable

open class LoginRequestManager @Inject constructor(private val getConfiguration: GetConfiguration<VpnApiConfiguration>,
                                                   private val deviceInfo: DeviceInfo) {

    open fun requestLogin(username: String, password: String): Observable<Request> {
        return getConfiguration.execute()
                .map {
                    // apiHost is used as a format pattern, so it needs a placeholder; for example,
                    // "h/%s" with endpoint "login" gives "h/login".
                    val url: String = String.format(it.apiHost, it.apiLoginEndpoint)

                    val loginRequest: LoginRequest = LoginRequest()
                    // Only the login body carries the device uuid and the API key; the refresh
                    // body has neither.
                    loginRequest.uuid = deviceInfo.uuid
                    loginRequest.userName = username
                    loginRequest.password = password
                    loginRequest.apiKey = it.apiKey
                    loginRequest.client = it.client
                    // The os field holds the Android API level as text, for example "28".
                    loginRequest.os = Build.VERSION.SDK_INT.toString()

                    val json = LoganSquare.serialize(loginRequest)
                    val body = RequestBody.create(RequestMediaType.JSON, json)

                    return@map Request.Builder()
                            .url(url)
                            .post(body)
                            .build()
                }
    }

    open fun requestRefreshToken(refreshToken: String): Observable<Request> {
        return getConfiguration.execute()
                .map {
                    // Refresh posts to the same login endpoint as a full login; only the body
                    // differs.
                    val url: String = String.format(it.apiHost, it.apiLoginEndpoint)

                    // Arguments are positional: the client, then the OS API level, then the
                    // refresh token.
                    val refresh: Refresh = Refresh(it.client, Build.VERSION.SDK_INT.toString(), refreshToken)
                    val json = LoganSquare.serialize(refresh)
                    val body = RequestBody.create(RequestMediaType.JSON, json)

                    return@map Request.Builder()
                            .url(url)
                            .post(body)
                            .build()
                }
    }
}
