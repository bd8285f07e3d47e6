/*
 * Handles the notification's switch-server broadcast by filling its field from the app component
 * and asking ConnectionHelper to connect to the fastest server.
 */
package com.dorvanex.vpn.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvanex.vpn.ConsumerVpnApplication;
import com.dorvanex.vpn.helpers.ConnectionHelper;

import javax.inject.Inject;

/**
 * The notification's "Switch server" action: connects to the fastest server again.
 */
public class SwitchServerReceiver extends BroadcastReceiver {

    @Inject
    ConnectionHelper connectionHelper;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The system creates the receiver, so the field is injected here, before it is used.
        ConsumerVpnApplication.getAppComponent().inject(this);
        connectionHelper.connectFastest();
    }
}
