/*
 * Handles the notification's disconnect broadcast by asking the SDK to disconnect.
 */
package com.dorvanex.vpn.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvanex.vpn.ConsumerVpnApplication;

/**
 * The notification's "Disconnect" action.
 */
public class VpnConnectionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConsumerVpnApplication.getAppComponent().inject(this);
        // subscribe() is given no handlers, so the disconnect is set going and its outcome is not
        // observed here.
        ConsumerVpnApplication.getVpnSdk().disconnect().subscribe();
    }
}
