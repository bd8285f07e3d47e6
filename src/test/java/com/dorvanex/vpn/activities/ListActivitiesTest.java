/*
 * Checks that tapping a row in the country or pop list closes the list and connects the VPN to
 * that place. setUp starts the API server and, through TestApp, logs the user in with VPN rights,
 * so a tap can connect straight away. tearDown ends any connection before the server stops.
 */
package com.dorvanex.vpn.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cyvano.vpn.sdk.model.VpnState;
import com.dorvanex.vpn.ConsumerVpnApplication;
import com.dorvanex.vpn.TestApp;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListActivitiesTest {
    private HttpServer api;

    @Before
    public void setUp() throws Exception {
        api = TestApp.startApi();
        TestApp.logIn();
    }

    @After
    public void tearDown() {
        TestApp.stop(api);
    }

    private static ListView list(Activity activity) {
        // The list is the content root's first child; its adapter is set only once the data
        // arrives, so the helper waits for it.
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        TestApp.await(() -> list.getAdapter() != null);
        return list;
    }

    private static List<String> labels(ListView list) {
        List<String> labels = new ArrayList<>();
        // Labels are the adapter items as text; in the pop list a city row is followed by its
        // servers, each indented by four spaces.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            labels.add(list.getAdapter().getItem(i).toString());
        }
        return labels;
    }

    private static void tap(Activity activity, ListView list, String label) {
        // Clicks at the label's position in the list; an unknown label gives -1.
        list.performItemClick(null, labels(list).indexOf(label), 0);
        // The list closes as soon as a row is tapped, and the connection completes afterwards, so
        // CONNECTED is awaited only then.
        assertTrue(activity.isFinishing());
        TestApp.awaitState(VpnState.CONNECTED);
    }

    @Test
    public void countryRowConnectsToThatCountry() {
        CountryListActivity countries = Robolectric.buildActivity(CountryListActivity.class).setup().get();
        ListView list = list(countries);
        // The rows run in country-code order, DE, GB, NL, US, not in order of the names.
        assertEquals(List.of("Germany", "United Kingdom", "Netherlands", "United States"), labels(list));

        tap(countries, list, "Germany");
        assertEquals("DE", ConsumerVpnApplication.getVpnSdk().getConnectionInfo().getCountryCode());
    }

    @Test
    public void popRowBecomesTheTargetAndConnects() {
        PopListActivity pops = Robolectric.buildActivity(PopListActivity.class).setup().get();
        ListView list = list(pops);
        assertEquals(List.of("Berlin, Germany", "    ber-a01", "    ber-a02", "Amsterdam, Netherlands"),
                labels(list).subList(0, 4));

        tap(pops, list, "Berlin, Germany");
        // A pop row makes that pop the activity manager's target.
        assertEquals("ber", pops.connectableManager.getPopName());
        assertEquals("Berlin", ConsumerVpnApplication.getVpnSdk().getConnectionInfo().getCity());
    }

    @Test
    public void serverRowBecomesTheTargetAndConnects() {
        PopListActivity pops = Robolectric.buildActivity(PopListActivity.class).setup().get();
        ListView list = list(pops);

        tap(pops, list, "    lon-a02");
        // A server row makes that server the target, so the connection goes to lon-a02 and not to
        // a load-balanced pick.
        assertEquals("lon-a02", pops.connectableManager.getServerName());
        assertEquals("lon-a02", ConsumerVpnApplication.getVpnSdk().getConnectionInfo().getName());
    }
}
