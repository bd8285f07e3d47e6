/*
 * Checks the catalogue that updateAll builds from the local API data: the pop, server and port
 * readers, and which server the load balancer picks. Each test gets a fresh TestSdk, logs in and
 * refreshes before it runs, because a refresh without an access token is refused. The local server
 * is stopped after each test.
 */
package com.cyvano.vpn.http

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CatalogueTest {
    private lateinit var sdk: TestSdk

    @Before
    fun setUp() {
        sdk = TestSdk()
        // Login has to finish first, since updateAll sends the access token it stores.
        sdk.authenticator.authenticateUser("alice", "alice-pass").toBlocking().single()
        assertTrue(sdk.updateAll.updateAll().toBlocking().single())
    }

    @After
    fun tearDown() = sdk.stop()

    @Test
    fun updateAllFillsWhatTheReadersReturn() {
        val pops = sdk.getPops.allPops.toList().toBlocking().single()
        val lon = sdk.getServers.getPopServers("lon").toList().toBlocking().single()

        // rtm has every server at capacity 100 and fra every server in maintenance; nyc-a03 is full.
        assertEquals(setOf("ams", "ber", "lon", "man", "nyc"), pops.map { it.pop.name }.toSet())
        // The count is two, because the full nyc-a03 is left out.
        assertEquals(2, pops.single { it.pop.name == "nyc" }.serverCount)
        // Counts pops, not servers, carrying the country code: two of the five listed pops.
        assertEquals(2, sdk.getPops.countPopsForCountry("GB").toBlocking().single())
        assertEquals(mapOf("lon-a01" to false, "lon-a02" to false, "lon-a03" to true),
                lon.associate { it.server.name to it.server.isMaintenance })
        assertEquals(listOf(443, 1194),
                sdk.getProtocols.getAvailablePorts("openvpn", "UDP", false).toBlocking().single().sorted())
        // With the last flag true, TCP offers only 443, while UDP without it offers both ports in
        // either order.
        assertEquals(listOf(443), sdk.getProtocols.getAvailablePorts("openvpn", "TCP", true).toBlocking().single())
    }

    @Test
    fun loadBalancePicksTheLeastLoadedServerInService() {
        val ams = sdk.getPops.getPopByServerPop("ams").toBlocking().single().pop

        // Load balancing inside a single pop.
        assertEquals("ams-a01", sdk.loadBalance.getLoadBalanceWithPop(ams).toBlocking().single().server.name)
        // lon-a03 is the least loaded in GB but in maintenance.
        assertEquals("lon-a02",
                sdk.loadBalance.getLoadBalanceWithCountryAndCity("GB", null).toBlocking().single().server.name)
    }
}
