/*
 * Builds the notification for a running VPN and wraps it with a fixed id in the SDK's
 * VpnNotification. Tapping it opens MainActivity, and its two actions broadcast to the receivers
 * that disconnect and switch server.
 */
package com.dorvanex.vpn.managers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.cyvano.vpn.sdk.model.VpnNotification;
import com.dorvanex.vpn.R;
import com.dorvanex.vpn.activities.MainActivity;
import com.dorvanex.vpn.receivers.SwitchServerReceiver;
import com.dorvanex.vpn.receivers.VpnConnectionReceiver;

import javax.inject.Inject;

/**
 * Builds the notification the VPN service shows while a connection runs.
 */
public class VpnNotificationManager {

    private static final String CHANNEL_ID = "vpn";
    /**
     * The id paired with every notification this class builds.
     */
    private static final int NOTIFICATION_ID = 1;

    private final Context context;

    @Inject
    public VpnNotificationManager(Context context) {
        this.context = context;
    }

    @SuppressWarnings("deprecation")
    public VpnNotification getVpnNotification() {
        Notification.Builder builder;
        // From Android 8 a notification needs a channel, so a low-importance one, which makes no
        // sound, is created on every call; the platform keeps one channel per id, so repeating
        // this is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notification_channel), NotificationManager.IMPORTANCE_LOW);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            // Older versions have no channels, so the deprecated builder without one is used; this
            // is what the deprecation suppression covers.
            builder = new Notification.Builder(context);
        }
        Notification notification = builder
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.notification_text))
                .setContentIntent(PendingIntent.getActivity(context, 0,
                        new Intent(context, MainActivity.class), PendingIntent.FLAG_IMMUTABLE))
                .addAction(0, context.getString(R.string.disconnect), broadcast(VpnConnectionReceiver.class))
                .addAction(0, context.getString(R.string.switch_server), broadcast(SwitchServerReceiver.class))
                .build();
        return new VpnNotification(notification, NOTIFICATION_ID);
    }

    /**
     * Both actions use request code 0, but their intents name different receiver classes, so they
     * stay two separate PendingIntents rather than one replacing the other.
     */
    private PendingIntent broadcast(Class<?> receiver) {
        return PendingIntent.getBroadcast(context, 0, new Intent(context, receiver), PendingIntent.FLAG_IMMUTABLE);
    }
}
