/*
 * Drives the public IVpnSdk end to end under Robolectric against a local API server: login and
 * logout, the catalogue readers, geo lookup, and real connects and disconnects through the
 * shadowed VpnService. Callbacks and state changes arrive on the main looper, so every wait goes
 * through waitFor, which idles that looper until a condition holds or 20 s pass. Connection tests
 * first call loginAndPrepare, which logs in, starts recording states and grants the VPN
 * permission. tearDown closes any connection still open before it stops the server, so the next
 * test starts disconnected.
 */
package com.cyvano.vpn.sdk

import android.app.Activity
import android.app.Notification
import android.os.Looper
import android.os.Parcel
import com.cyvano.vpn.sdk.callback.ICallback
import com.cyvano.vpn.sdk.config.SdkConfig
import com.cyvano.vpn.sdk.model.VpnAccountInfo
import com.cyvano.vpn.sdk.model.VpnConnectionConfiguration
import com.cyvano.vpn.sdk.model.VpnDataUsage
import com.cyvano.vpn.sdk.model.VpnNotification
import com.cyvano.vpn.sdk.model.VpnPortOptions
import com.cyvano.vpn.sdk.model.VpnProtocolOptions
import com.cyvano.vpn.sdk.model.VpnState
import com.cyvano.vpn.sdk.sort.SortOrder
import com.cyvano.vpn.sdk.sort.SortPop
import com.cyvano.vpn.sdk.sort.SortPopOption
import com.sun.net.httpserver.HttpServer
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService
import rx.subjects.BehaviorSubject
import standin.ApiStandIn

@RunWith(RobolectricTestRunner::class)
class VpnSdkTest {
    private lateinit var server: HttpServer
    private lateinit var sdk: IVpnSdk
    /**
     * Every VpnState published after loginAndPrepare subscribes, in order; tests read the last
     * entry as the current state, and a timeout message prints all of them.
     */
    private val states = mutableListOf<VpnState>()
    private val notification = VpnNotification(Notification(), 7)
    /**
     * Tunnel credentials passed to connect; the last connect test swaps in a wrong password.
     */
    private val configuration = VpnConnectionConfiguration("alice", "alice-pass")

    @Before
    fun setUp() {
        server = ApiStandIn.start(0, Paths.get("stubs/data"))
        val host = "http://127.0.0.1:${server.address.port}"
        sdk = VpnSdk.init(RuntimeEnvironment.getApplication(),
                SdkConfig("acct", "key", apiHost = "$host/v3%s", ipGeoUrl = "$host/ipgeo"))
    }

    @After
    fun tearDown() {
        // Disconnect is requested only when a tunnel is up, and waiting for DISCONNECTED lets it
        // close before the server stops.
        if (sdk.isConnected()) {
            sdk.disconnect().subscribe()
            waitFor { sdk.getConnectionState() == VpnState.DISCONNECTED }
        }
        server.stop(0)
    }

    private fun waitFor(condition: () -> Boolean) {
        // Twenty-second limit; the assertion message carries the recorded states, so a timeout
        // shows how far the connection got.
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out $states", System.currentTimeMillis() < end)
            // Runs the main-looper work posted so far, where the SDK delivers results; the sleep
            // gives background threads time to post more.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun <T> result(callback: ICallback<T>): Result<T> {
        var result: Result<T>? = null
        // The callback may fire on a later looper turn, so the outcome is caught in a holder and
        // waited for rather than read at once.
        callback.subscribe({ result = Result.success(it) }, { result = Result.failure(it) })
        waitFor { result != null }
        return result!!
    }

    /**
     * Rethrows a failure, so the test fails with the SDK's own error.
     */
    private fun <T> value(callback: ICallback<T>): T = result(callback).getOrThrow()

    private fun login() = value(sdk.loginWithUsername("alice", "alice-pass"))

    private fun loginAndPrepare() {
        login()
        // Subscribing before prepare and connect records every state from here on.
        sdk.listenToConnectState().subscribe({ states.add(it) })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Until the permission is granted the SDK reports the service as unprepared, and
        // prepareVpnService starts the system consent screen for a result with request code 1000.
        assertFalse(sdk.isVpnServicePrepared())
        sdk.prepareVpnService(activity)
        assertEquals(1000, shadowOf(activity).nextStartedActivityForResult.requestCode)
        ShadowVpnService.setPrepareResult(null) // the user agrees
        assertTrue(sdk.isVpnServicePrepared())
    }

    @Test
    fun sessionLogsInRefreshesAndLogsOut() {
        assertEquals("alice@example.com", login().email)
        assertTrue(sdk.isUserLoggedIn())
        assertEquals("alice@example.com", sdk.getAccountInfo().accountEmail)
        // Writes the account info to a Parcel and reads it back, to check that both directions
        // agree.
        val parcel = Parcel.obtain()
        parcel.writeParcelable(sdk.getAccountInfo(), 0)
        // Rewinds first, otherwise reading would start after the written data.
        parcel.setDataPosition(0)
        assertEquals(sdk.getAccountInfo(), parcel.readParcelable<VpnAccountInfo>(VpnAccountInfo::class.java.classLoader))
        val firstToken = sdk.getAuthInfo().accessToken

        value(sdk.refreshToken())
        assertNotEquals(firstToken, sdk.getAuthInfo().accessToken)
        assertTrue(sdk.isAccessTokenValid())

        // Logout takes effect at once, since the state is checked straight after without waiting.
        sdk.logout()
        assertFalse(sdk.isUserLoggedIn())
        assertEquals(null, sdk.getAuthInfo().accessToken)
    }

    @Test
    fun wrongPasswordGivesTheServersReasonAndStoresNothing() {
        val error = result(sdk.loginWithUsername("alice", "wrong")).exceptionOrNull()!!
        assertEquals("Invalid username or password", error.message)
        assertFalse(sdk.isUserLoggedIn())
    }

    @Test
    fun catalogueReadsAsAsked() {
        login()
        // Sorted by country in ascending order, so the list's country names must already be in
        // sorted order.
        val pops = value(sdk.fetchAllPops(SortPop(SortPopOption.COUNTRY, SortOrder.ASC)))
        assertEquals(setOf("DE", "GB", "NL", "US"), pops.map { it.countryCode }.toSet())
        assertEquals(pops.map { it.country }.sorted(), pops.map { it.country })
        assertEquals(listOf("ams"), value(sdk.fetchAllPopsByCountryCode("NL")).map { it.name })
        val lon = value(sdk.fetchPopByName("lon"))
        assertEquals("London", lon.city)
        assertEquals("ber", value(sdk.fetchPopByCountryCodeAndCity("DE", "Berlin")).name)
        // A pop's servers come back in name order.
        assertEquals(listOf("lon-a01", "lon-a02", "lon-a03"), value(sdk.fetchAllServersByPop(lon)).map { it.name })
        val names = value(sdk.fetchAllServers()).map { it.name }
        // The full server list is also in name order.
        assertEquals(names.sorted(), names)
        assertEquals("nyc", value(sdk.fetchServerByName("nyc-a02")).popName)
        // An unknown name ends in failure rather than an empty value.
        assertTrue(result(sdk.fetchServerByName("nowhere")).isFailure)

        // UDP without the flag offers both ports in either order; TCP with it offers only
        // PORT_443.
        assertEquals(listOf(443, 1194), value(sdk.fetchAvailableVpnPortOptions(VpnProtocolOptions.PROTOCOL_UDP, false)).map { it.port }.sorted())
        assertEquals(listOf(VpnPortOptions.PORT_443), value(sdk.fetchAvailableVpnPortOptions(VpnProtocolOptions.PROTOCOL_TCP, true)))
    }

    @Test
    fun geoIsFetchedAndStored() {
        // Geo lookup needs no login.
        assertEquals("127.0.0.1", value(sdk.fetchIpGeoLocation()).ip)
        // fetchGeoInfo and getGeoInfo both return what the lookup stored.
        assertEquals("FR", value(sdk.fetchGeoInfo()).countryCode)
        assertEquals("Paris", sdk.getGeoInfo().city)
    }

    @Test
    fun connectsReportsAndDisconnects() {
        loginAndPrepare()
        val usage = mutableListOf<VpnDataUsage>()
        // Usage is collected from before connect, so the first byte counts land in the list.
        sdk.listenToConnectionData().subscribe({ usage.add(it) })

        sdk.connect(value(sdk.fetchServerByName("ber-a01")), notification, configuration).subscribe()
        waitFor { states.last().connectionState == VpnState.CONNECTED }
        assertEquals("Connected", states.last().connectionDescription)
        // Each maintenance check reads the connected server once and lets go of it.
        waitFor { !((sdk as VpnSdk).vpnRouter.connectedServerObservable as BehaviorSubject<*>).hasObservers() }
        val info = value(sdk.fetchConnectionInfo())
        assertEquals(listOf("ber-a01", "Berlin", "DE"), listOf(info.name, info.city, info.countryCode))
        // Waits until traffic shows up in the usage feed.
        waitFor { usage.any { it.downBytes > 0 } }

        sdk.disconnect().subscribe()
        // The description is checked as well, so this matches a normal disconnect and not a
        // failure.
        waitFor { states.last().connectionState == VpnState.DISCONNECTED
                && states.last().connectionDescription == "Disconnected" }
        assertEquals("Disconnected", sdk.getConnectionDescription())
        assertFalse(sdk.isConnected())

        // A wrong tunnel password ends in DISCONNECTED with the reason as its description, not in
        // an error.
        sdk.connect(value(sdk.fetchServerByName("ber-a01")), notification,
                VpnConnectionConfiguration("bob", "wrong")).subscribe()
        waitFor { states.last().connectionState == VpnState.DISCONNECTED
                && states.last().connectionDescription == "Authentication failed" }
    }

    /**
     * The explicit timeout ends the test if connecting hangs.
     */
    @Test(timeout = 60_000)
    fun serverWhosePopIsOutOfServiceStillConnects() {
        // fra has every server in maintenance, so no pop is published for fra-a01.
        loginAndPrepare()
        sdk.connect(value(sdk.fetchServerByName("fra-a01")), notification, configuration).subscribe()
        waitFor { states.last().connectionState == VpnState.CONNECTED }
    }

    @Test
    fun loadBalancedConnectsPickTheLeastLoadedAndMove() {
        loginAndPrepare()

        // Connecting by pop leaves the choice of server to the SDK, which picks nyc-a02.
        sdk.connect(value(sdk.fetchPopByName("nyc")), notification, configuration).subscribe()
        waitFor { states.last().connectionState == VpnState.CONNECTED }
        assertEquals("nyc-a02", value(sdk.fetchConnectionInfo()).name)

        // Only states after this index count, so the DISCONNECTED caused by the switch is told
        // apart from earlier ones.
        val before = states.size
        // Connecting by country code while already connected moves the tunnel: it disconnects
        // first, then connects to a DE server.
        sdk.connect("DE", notification, configuration).subscribe()
        waitFor { states.drop(before).any { it.connectionState == VpnState.DISCONNECTED }
                && states.last().connectionState == VpnState.CONNECTED }
        // ber-a02 is the server the SDK picks for DE.
        assertEquals("ber-a02", sdk.getConnectionInfo().name)
    }
}
