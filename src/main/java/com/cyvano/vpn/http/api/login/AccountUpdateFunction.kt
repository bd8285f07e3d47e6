/*
 * Copies each field of a login response into the auth and account stores, then records when that
 * copy happened. As an Action1 it runs as a side effect on an emitted response and returns
 * nothing, so the response itself passes on unchanged.
 */
package com.cyvano.vpn.http.api.login

import com.cyvano.vpn.http.api.AccountInfo
import com.cyvano.vpn.http.api.AuthInfo
import com.cyvano.vpn.http.api.model.auth.LoginResponse
import java.util.Calendar
import javax.inject.Inject
import rx.functions.Action1
import timber.log.Timber

open class AccountUpdateFunction @Inject constructor(private val authInfo: AuthInfo,
                                                     private val accountInfo: AccountInfo) : Action1<LoginResponse> {

    override fun call(loginResponse: LoginResponse) {

        authInfo.storeAccessToken(loginResponse.accessToken)
        authInfo.storeRefreshToken(loginResponse.refreshToken)
        authInfo.storeAccessExpireEpoch(loginResponse.accessExpireEpoch)
        // The subscription end epoch is written twice, once here and once into the account store
        // below.
        authInfo.storeSubEndEpoch(loginResponse.subEndEpoch)
        // A missing loginRequestAuth passes null for both the VPN username and password.
        authInfo.storeVpnAuthUsername(loginResponse.loginRequestAuth?.username)
        authInfo.storeVpnAuthPassword(loginResponse.loginRequestAuth?.password)
        accountInfo.storeAccountEmail(loginResponse.email)
        accountInfo.storeAccountStatus(loginResponse.accountStatus)
        accountInfo.storeAccountType(loginResponse.accountType)
        accountInfo.storeSubscriptionEnd(loginResponse.subEndEpoch)
        // The update time comes from the device clock in milliseconds, taken after all other
        // fields are stored.
        authInfo.storeAccountUpdatedAt(Calendar.getInstance().timeInMillis)

        Timber.d("Account Info Updated: %s", loginResponse.toString())
    }

}
