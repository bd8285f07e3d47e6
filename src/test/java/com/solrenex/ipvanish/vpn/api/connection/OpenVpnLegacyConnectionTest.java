package com.solrenex.ipvanish.vpn.api.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.solrenex.ipvanish.vpn.api.IVpnConnection;
import com.solrenex.ipvanish.vpn.api.IVpnDataTransferred;
import com.solrenex.ipvanish.vpn.api.IVpnLog;
import com.solrenex.ipvanish.vpn.api.IVpnStateListener;
import com.solrenex.ipvanish.vpn.api.VpnApi;
import com.solrenex.ipvanish.vpn.api.attachment.ConfigurationAttachment;
import com.solrenex.ipvanish.vpn.api.auth.VpnCredentialsAuthentication;
import com.solrenex.ipvanish.vpn.api.configuration.OpenVpnConfigurationAttachment;
import com.solrenex.ipvanish.vpn.api.configuration.OpenVpnLegacyConfiguration;
import com.solrenex.ipvanish.vpn.api.configuration.openvpn.IOpenVpnEncryption;
import com.solrenex.ipvanish.vpn.api.openvpn.R;
import com.solrenex.ipvanish.vpn.api.service.configuration.NotificationConfiguration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class OpenVpnLegacyConnectionTest {
    /**
     * Id the configuration gives the notification; the connect test expects a notification under
     * it while connected and none after disconnecting.
     */
    private static final int NOTIFICATION_ID = 7;

    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Each detailedState, a string resource id, in arrival order; awaitLast and the assertions
     * read it.
     */
    private final List<Integer> details = new ArrayList<>();
    private final List<String> logs = new ArrayList<>();
    private final List<IVpnDataTransferred> counts = new ArrayList<>();
    private VpnApi vpnApi;

    @Before
    public void setUp() {
        // A fresh VpnApi and listener per test; the lists are instance fields, so JUnit's new
        // instance per test starts them empty.
        vpnApi = new VpnApi(context);
        vpnApi.registerStateListener(new IVpnStateListener() {
            @Override
            public void onVpnStateChanged(int vpnState, int detailedState) {
                details.add(detailedState);
            }

            @Override
            public void onVpnDataTransferred(IVpnDataTransferred vpnDataTransferred) {
                counts.add(vpnDataTransferred);
            }

            @Override
            public void onVpnLog(IVpnLog log) {
                logs.add(log.getMsg());
            }
        });
    }

    @Test
    public void connectsCountsDataAndDisconnects() throws Exception {
        IVpnConnection connection = vpnApi.connect(configuration("alice-pass", new OpenVpnConfigurationAttachment()));
        // Two counts are needed to compare them: down must grow from the first to the second, and
        // upDiff must equal the change in up between them.
        await(() -> counts.size() >= 2);
        // The first detailed state must be connecting; connected may follow other states, so only
        // its presence is checked.
        assertEquals(R.string._vpn_api_state_connecting, (int) details.get(0));
        assertTrue(details.contains(R.string._vpn_api_state_connected));
        assertEquals(IVpnStateListener.STATE_CONNECTED, connection.getCurrentState());
        assertTrue(logs.contains("Initialization Sequence Completed"));
        assertTrue(counts.get(1).getDown() > counts.get(0).getDown());
        assertEquals(counts.get(1).getUp() - counts.get(0).getUp(), counts.get(1).getUpDiff());
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(notifications).getNotification(NOTIFICATION_ID));

        vpnApi.getVpnConnection().disconnect();
        awaitLast(R.string._vpn_api_state_disconnected);
        assertEquals(IVpnStateListener.STATE_DISCONNECTED, connection.getCurrentState());
        assertNull(shadowOf(notifications).getNotification(NOTIFICATION_ID));
    }

    @Test
    public void wrongPasswordEndsInAuthFailed() throws Exception {
        vpnApi.connect(configuration("wrong", new OpenVpnConfigurationAttachment()));
        awaitLast(R.string._vpn_api_state_auth_failed);
        assertFalse(details.contains(R.string._vpn_api_state_connected));
    }

    @Test
    public void noNetworkEndsAtOnce() throws Exception {
        // Clearing the active network makes connect stop right after reporting connecting; the
        // exact list shows no state comes between or after.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        vpnApi.connect(configuration("alice-pass", new OpenVpnConfigurationAttachment()));
        awaitLast(R.string._vpn_api_state_no_network);
        assertEquals(List.of(R.string._vpn_api_state_connecting, R.string._vpn_api_state_no_network), details);
    }

    @Test
    public void earlyDisconnectThenSecondConnectRuns() throws Exception {
        ConfigurationAttachment attachment = new OpenVpnConfigurationAttachment();
        attachment.addRow("scramble obfuscate word");
        attachment.addRow("verb 5");
        OpenVpnLegacyConfiguration configuration = configuration("alice-pass", attachment);
        // disconnect is called on the connection connect returns, before it can come up, and the
        // config file must still have been written.
        vpnApi.connect(configuration).disconnect();
        awaitLast(R.string._vpn_api_state_disconnected);

        // The config text: template, builder rows, cipher, then the attachment rows.
        String config = Files.readString(new File(context.getCacheDir(), OpenVpnLegacyConnection.CONFIG_FILE).toPath());
        int[] order = {config.indexOf("persist-tun"), config.indexOf("management-hold"), config.indexOf("remote 127.0.0.1 1194 udp"),
                config.indexOf("\n<ca>\n-----BEGIN"), config.indexOf("cipher AES-256-GCM"), config.indexOf("scramble obfuscate word"),
                config.indexOf("verb 5")};
        // Each marker must exist and come before the next; order[i - 1] >= 0 catches a missing
        // marker, and a missing last one fails because -1 is not above a non-negative index.
        for (int i = 1; i < order.length; i++) {
            assertTrue(config, order[i - 1] >= 0 && order[i - 1] < order[i]);
        }

        // Cleared so awaitLast sees only the second connect's states, showing the same
        // configuration object connects after the early disconnect.
        details.clear();
        vpnApi.connect(configuration);
        awaitLast(R.string._vpn_api_state_connected);
        vpnApi.getVpnConnection().disconnect();
        awaitLast(R.string._vpn_api_state_disconnected);
    }

    private OpenVpnLegacyConfiguration configuration(String password, ConfigurationAttachment attachment) {
        IOpenVpnEncryption encryption = new IOpenVpnEncryption() {
            @Override
            public String getCipher() {
                return "AES-256-GCM";
            }

            @Override
            public int getPort() {
                return 1194;
            }
        };
        return new OpenVpnLegacyConfiguration(
                VpnCredentialsAuthentication.builder().username("alice@example.com").password(password).build(),
                encryption, "udp", "vpn.example.com", "127.0.0.1",
                NotificationConfiguration.builder().notificationId(NOTIFICATION_ID).notification(new Notification()).build(),
                attachment);
    }

    private void awaitLast(int detailedState) throws InterruptedException {
        // Waits until the newest detailed state is the given one; earlier states don't matter, and
        // an empty list never matches.
        await(() -> !details.isEmpty() && details.get(details.size() - 1) == detailedState);
    }

    // The engine is a JVM started per connection, so this waits up to 30 s.
    private void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        while (true) {
            // Idling first delivers callbacks posted to the main thread before the condition is
            // read; a timeout's message lists the states seen so far.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out: " + details, System.currentTimeMillis() < deadline);
            Thread.sleep(50);
        }
    }
}
