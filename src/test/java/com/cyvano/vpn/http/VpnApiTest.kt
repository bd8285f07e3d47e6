/*
 * Exercises login, token refresh, refusal without a token and geo lookup against the local API,
 * plus the token validity rule. Each test builds a fresh TestSdk without logging in, so a test
 * that needs a session logs in itself, and the refusal test runs with no token stored.
 */
package com.cyvano.vpn.http

import com.cyvano.vpn.http.api.error.BaseErrorThrowable
import com.cyvano.vpn.http.api.error.LoginErrorThrowable
import com.cyvano.vpn.http.api.login.isTokenValid
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VpnApiTest {
    private lateinit var sdk: TestSdk

    @Before
    fun setUp() {
        sdk = TestSdk()
    }

    @After
    fun tearDown() = sdk.stop()

    @Test
    fun loginStoresTokensAndAccount() {
        sdk.authenticator.authenticateUser("alice", "alice-pass").toBlocking().single()

        assertEquals("alice", sdk.authInfo.vpnAuthUsername)
        // The stored expiry counts as valid only when it lies more than 72 hours ahead; the last
        // test pins this rule.
        assertTrue(isTokenValid(sdk.authInfo.accessExpireEpoch))
        assertEquals("alice@example.com", sdk.accountInfo.accountEmail)
        assertEquals(2, sdk.accountInfo.accountType)
        assertEquals(1924992000L, sdk.accountInfo.subscriptionEnd)
    }

    @Test
    fun wrongPasswordFailsWithTheServersReason() {
        val error = sdk.authenticator.authenticateUser("alice", "wrong").test().awaitTerminalEvent()
                .onErrorEvents.single()

        assertTrue(error is LoginErrorThrowable)
        assertEquals("Invalid username or password", error.message)
        // A failed login leaves no access token stored.
        assertNull(sdk.authInfo.accessToken)
    }

    @Test
    fun refreshReplacesTheTokens() {
        sdk.authenticator.authenticateUser("bob", "bob-pass").toBlocking().single()
        // Copies taken before the refresh, to compare against the tokens it stores.
        val access = sdk.authInfo.accessToken
        val refresh = sdk.authInfo.refreshToken

        sdk.authenticator.refreshAccessToken(refresh).toBlocking().single()

        assertNotEquals(access, sdk.authInfo.accessToken)
        assertNotEquals(refresh, sdk.authInfo.refreshToken)
    }

    @Test
    fun requestWithoutATokenIsRefused() {
        val error = sdk.updateAll.updateAll().test().awaitTerminalEvent().onErrorEvents.single()

        assertTrue(error is BaseErrorThrowable)
        assertEquals("Missing or invalid access token", error.message)
    }

    @Test
    fun fetchIpGeoStoresTheLocation() {
        sdk.fetchIpGeo.getIpGeoObservable().toBlocking().single()

        assertEquals("127.0.0.1", sdk.geoInfo.geoIp)
        assertEquals("Paris", sdk.geoInfo.geoCity)
        assertEquals("FR", sdk.geoInfo.geoCountryCode)
        // Coordinates are doubles, so they are compared within 1e-4.
        assertEquals(48.8566, sdk.geoInfo.geoLatitude, 1e-4)
        assertEquals(2.3522, sdk.geoInfo.geoLongitude, 1e-4)
    }

    @Test
    fun tokenIsValidOnlyWhenItOutlasts72Hours() {
        // Epoch seconds 72 hours from now: with now at 1000 s, this is 1000 + 259200 = 260200.
        val boundary = System.currentTimeMillis() / 1000 + 72 * 3600

        // A minute on either side of the boundary fixes the rule: one minute past it is valid, one
        // minute short is not.
        assertTrue(isTokenValid(boundary + 60))
        assertFalse(isTokenValid(boundary - 60))
    }
}
