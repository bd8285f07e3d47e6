/*
 * Fills two text views while connected. One comes from a single fetch of connection info plus the
 * saved protocol and port; the other comes from the SDK's data usage stream and the elapsed
 * connected time. showConnection, which MainActivity calls on each CONNECTED state, first drops
 * any earlier subscriptions. Detaching from the window drops them too, so at most one pair of
 * callbacks is live per layout.
 */
package com.dorvanex.vpn.layouts;

import android.content.Context;
import android.text.format.DateUtils;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvano.vpn.sdk.IVpnSdk;
import com.cyvano.vpn.sdk.callback.ICallback;
import com.cyvano.vpn.sdk.model.VpnConnectionInfo;
import com.cyvano.vpn.sdk.model.VpnDataUsage;
import com.dorvanex.vpn.ConsumerVpnApplication;
import com.dorvanex.vpn.R;
import com.dorvanex.vpn.managers.SettingsManager;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * The connected server and the session's time and data; shown while connected.
 */
public class ConnectedLayout extends LinearLayout {

    @Inject
    SettingsManager settingsManager;

    private TextView infoView;
    private TextView usageView;
    private ICallback<VpnConnectionInfo> infoCallback;
    private ICallback<VpnDataUsage> usageCallback;

    public ConnectedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ConsumerVpnApplication.getAppComponent().inject(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child views exist only after inflation, so showConnection must not run before this.
        infoView = findViewById(R.id.connection_info);
        usageView = findViewById(R.id.connection_usage);
    }

    public void showConnection() {
        stopUpdates();
        IVpnSdk vpnSdk = ConsumerVpnApplication.getVpnSdk();
        infoCallback = vpnSdk.fetchConnectionInfo().onNext(info -> {
            infoView.setText(getContext().getString(R.string.connection_info, info.getName(),
                    info.getIpAddress(), info.getCity(), info.getCountry(),
                    settingsManager.getProtocol().toString(), settingsManager.getPort().getPort()));
            return Unit.INSTANCE;
        }).subscribe();
        usageCallback = vpnSdk.listenToConnectionData().onNext(usage -> {
            usageView.setText(getContext().getString(R.string.connection_usage,
                    DateUtils.formatElapsedTime(vpnSdk.getConnectedTimeInSeconds()),
                    Formatter.formatShortFileSize(getContext(), usage.getUpBytes()),
                    Formatter.formatShortFileSize(getContext(), usage.getDownBytes())));
            return Unit.INSTANCE;
        }).subscribe();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopUpdates();
    }

    private void stopUpdates() {
        // showConnection assigns both callbacks together, so checking one tells whether either
        // exists.
        if (infoCallback != null) {
            infoCallback.unsubscribe();
            usageCallback.unsubscribe();
        }
    }
}
