/*
 * Drives MainActivity under Robolectric against the API server TestApp starts, with the test user
 * logged in and VPN rights granted before each test and any connection ended after it. Tests cover
 * the consent request and layout changes, the protocol slider, a settings change reaching the
 * written OpenVPN config, the notification's actions and logging out; every wait idles the main
 * looper so results the SDK posts arrive.
 */
package com.dorvanex.vpn.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cyvano.vpn.sdk.model.VpnProtocolOptions;
import com.cyvano.vpn.sdk.model.VpnState;
import com.dorvanex.vpn.ConsumerVpnApplication;
import com.dorvanex.vpn.R;
import com.dorvanex.vpn.TestApp;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVpnService;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private HttpServer api;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        api = TestApp.startApi();
        TestApp.logIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        TestApp.stop(api);
    }

    private boolean shown(int id) {
        return main.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Clicks Connect and blocks until CONNECTED; no consent screen appears because logIn left the
     * prepare result null.
     */
    private void connect() {
        main.findViewById(R.id.connect).performClick();
        TestApp.awaitState(VpnState.CONNECTED);
    }

    @Test
    public void connectAsksForVpnRightsThenLayoutsFollowTheConnection() {
        // A non-null prepare result makes the click start the consent activity with request code
        // 1000 instead of connecting; clearing it and returning RESULT_OK lets the connection go
        // ahead.
        ShadowVpnService.setPrepareResult(new Intent());
        Button button = main.findViewById(R.id.connect);
        button.performClick();
        ShadowActivity.IntentForResult consent = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1000, consent.requestCode);
        ShadowVpnService.setPrepareResult(null);
        shadowOf(main).receiveResult(consent.intent, Activity.RESULT_OK, null);

        // Connecting must show before connected replaces it; the tail of the info text gives the
        // protocol and port.
        TestApp.await(() -> shown(R.id.connecting));
        assertFalse(shown(R.id.slider));
        TestApp.await(() -> shown(R.id.connected));
        assertFalse(shown(R.id.connecting));
        TextView info = main.findViewById(R.id.connection_info);
        TestApp.await(() -> info.getText().toString().endsWith("UDP 443"));
        assertEquals("Disconnect", button.getText().toString());

        button.performClick();
        TestApp.await(() -> shown(R.id.slider));
        assertFalse(shown(R.id.connected));
        assertEquals("Connect", button.getText().toString());
    }

    @Test
    public void sliderShowsAndSavesTheProtocol() {
        ViewPager pager = main.findViewById(R.id.pager);
        // The pager's page index is the protocol's enum ordinal, so moving to TCP's page must save
        // TCP.
        assertEquals(VpnProtocolOptions.PROTOCOL_UDP, main.settingsManager.getProtocol());
        assertEquals(VpnProtocolOptions.PROTOCOL_UDP.ordinal(), pager.getCurrentItem());

        pager.setCurrentItem(VpnProtocolOptions.PROTOCOL_TCP.ordinal());
        assertEquals(VpnProtocolOptions.PROTOCOL_TCP, main.settingsManager.getProtocol());
    }

    @Test
    public void settingsChangeReachesTheNextConnection() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.protocol_tcp).performClick();
        // The port choices appear only after the TCP click is handled, so the test waits for the
        // view whose id is 1194 before clicking it.
        TestApp.await(() -> settings.findViewById(1194) != null);
        ((RadioButton) settings.findViewById(1194)).performClick();

        connect();
        String config = new String(Files.readAllBytes(new File(main.getCacheDir(), "openvpn.conf").toPath()));
        // (?s) lets .* cross line breaks, so the pattern finds a whole remote line with port 1194
        // and tcp anywhere in openvpn.conf.
        assertTrue(config, config.matches("(?s).*\nremote \\S+ 1194 tcp\n.*"));
    }

    @Test
    public void notificationActionsSwitchServerAndDisconnect() throws Exception {
        // Subscribed before connecting so every state of the server switch is recorded.
        List<Integer> states = new ArrayList<>();
        ConsumerVpnApplication.getVpnSdk().listenToConnectState().onNext(state -> {
            states.add(state.getConnectionState());
            return Unit.INSTANCE;
        }).subscribe();
        connect();
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Action[] actions = shadowOf(notifications).getAllNotifications().get(0).actions;
        assertEquals("Disconnect", actions[0].title.toString());
        assertEquals("Switch server", actions[1].title.toString());

        // Only states after index before count, so the first connect's states can't satisfy the
        // wait; the switch must pass DISCONNECTED and end CONNECTED.
        int before = states.size();
        actions[1].actionIntent.send();
        TestApp.await(() -> states.subList(before, states.size()).contains(VpnState.DISCONNECTED)
                && states.get(states.size() - 1) == VpnState.CONNECTED);

        actions[0].actionIntent.send();
        TestApp.awaitState(VpnState.DISCONNECTED);
    }

    @Test
    public void logOutReturnsToLogin() {
        main.onLogoutClick(null);

        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(main.accountManager.isLoggedIn());
    }
}
