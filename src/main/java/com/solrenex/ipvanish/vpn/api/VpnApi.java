/*
 * Turns an IVpnConfiguration into a running connection and relays that connection's events to
 * listeners. connect() asks the configuration for a connection, passing this object as the event
 * sink, and queues the connection's connect() on a shared executor. Events the connection reports
 * through notifyStateChange, notifyDataChange and notifyVpnLog are wrapped in Runnables and posted
 * to a main-looper Handler. There the inner VpnStateManager calls each registered listener, while
 * registration calls go straight to that manager.
 */
package com.solrenex.ipvanish.vpn.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.annotation.VisibleForTesting;

import com.cyvano.http.connectivity.ConnectivityNetworkStateProvider;
import com.cyvano.http.connectivity.INetworkStateProvider;
import com.solrenex.ipvanish.vpn.api.configuration.IVpnConfiguration;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The central class of our library
 *
 */
public class VpnApi implements IVpnApi {
    public static final String TAG = "VpnApi";

    // A single worker thread, so only one VPN connection runs at a time
    private static final ExecutorService EXECUTOR_SERVICE =
            new ThreadPoolExecutor(0, 1,
                    60L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>());
    /**
     * Static, so every VpnApi starts from the same no-op placeholder.
     */
    private static final IVpnConnection NULL_CONNECTION = new NullVpnConnection();

    private final Handler handler;
    private final Context context;
    private final IVpnStateManager vpnStateManager;
    private final INetworkStateProvider networkStateProvider;

    @NonNull
    private IVpnConnection vpnConnection;

    public VpnApi(@NonNull Context context) {
        // The application context is kept instead of the caller's, so an Activity passed in is not
        // retained by this object.
        this.context = context.getApplicationContext();
        // Bound to the main looper, so every posted notifier runs on the main thread, whichever
        // thread reported the event.
        this.handler = new Handler(Looper.getMainLooper());
        this.networkStateProvider = new ConnectivityNetworkStateProvider((ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE));
        this.vpnStateManager = new VpnStateManager();
        this.vpnConnection = NULL_CONNECTION;
    }

    @Override
    @CheckResult
    @NonNull
    public IVpnConnection connect(@NonNull IVpnConfiguration<? extends IVpnConnection> vpnConfiguration) {
        // The configuration receives this object, so the new connection's events come back through
        // the notify methods below.
        vpnConnection = vpnConfiguration.createVpnConnection(context, this, networkStateProvider);
        // connect() is marked @WorkerThread, so it runs on the executor. With at most one thread
        // and an unbounded queue, a second queued connect() starts only after the first returns.
        getExecutorService().execute(new VpnConnectionRunner(vpnConnection));
        // Returned at once, before the connection's connect() has run.
        return vpnConnection;
    }

    @Override
    @NonNull
    public IVpnConnection getVpnConnection() {
        return vpnConnection;
    }

    @Override
    public void registerStateListener(@NonNull IVpnStateListener vpnStateListener) {
        vpnStateManager.registerStateListener(vpnStateListener);
    }

    @Override
    public void unregisterStateListener(@NonNull IVpnStateListener vpnStateListener) {
        vpnStateManager.unregisterStateListener(vpnStateListener);
    }

    @Override
    public void notifyStateChange(@VpnState int vpnState, @StringRes int detailedState) {
        // Posting instead of calling directly moves listener callbacks onto the main thread, in
        // the order they were posted.
        handler.post(new StateChangeNotifier(vpnStateManager, vpnState, detailedState));
    }

    @Override
    public void notifyDataChange(@NonNull IVpnDataTransferred vpnDataTransferred) {
        handler.post(new DataTransferNotifier(vpnStateManager, vpnDataTransferred));
    }

    @Override
    public void notifyVpnLog(@NonNull IVpnLog log) {
        handler.post(new LogNotifier(vpnStateManager, log));
    }

    @NonNull
    @VisibleForTesting
    ExecutorService getExecutorService() {
        // Package-private hook that returns the shared static executor.
        return EXECUTOR_SERVICE;
    }
}
