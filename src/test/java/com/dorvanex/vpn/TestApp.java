package com.dorvanex.vpn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.cyvano.vpn.sdk.IVpnSdk;
import com.cyvano.vpn.sdk.model.VpnState;
import com.dorvanex.vpn.auth.CredentialsManager;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVpnService;

import standin.ApiStandIn;

/**
 * The API stand-in on the port the app's settings name, a logged-in user with VPN rights, and
 * waiting for the results the SDK posts to the main thread.
 */
public final class TestApp {

    private TestApp() {
    }

    public static HttpServer startApi() throws IOException {
        String apiHost = RuntimeEnvironment.getApplication().getString(R.string.sdk_api_host);
        return ApiStandIn.start(Uri.parse(apiHost).getPort(), Paths.get("stubs/data"));
    }

    /** Logs alice in as LoginActivity does; the user has granted the VPN rights. */
    public static void logIn() {
        boolean[] done = {false};
        ConsumerVpnApplication.getVpnSdk().loginWithUsername("alice", "alice-pass").onNext(response -> {
            done[0] = true;
            return Unit.INSTANCE;
        }).subscribe();
        await(() -> done[0]);
        new CredentialsManager(RuntimeEnvironment.getApplication()).saveCredentials("alice", "alice-pass");
        ShadowVpnService.setPrepareResult(null);
    }

    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(20));
        }
    }

    public static void awaitState(int connectionState) {
        await(() -> ConsumerVpnApplication.getVpnSdk().getConnectionState() == connectionState);
    }

    /** Ends a connection a test left running, then the stand-in. */
    public static void stop(HttpServer api) {
        IVpnSdk vpnSdk = ConsumerVpnApplication.getVpnSdk();
        if (vpnSdk.isConnected()) {
            vpnSdk.disconnect().subscribe();
            awaitState(VpnState.DISCONNECTED);
        }
        api.stop(0);
    }
}
