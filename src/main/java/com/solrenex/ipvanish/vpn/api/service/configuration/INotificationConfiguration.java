package com.solrenex.ipvanish.vpn.api.service.configuration;

import android.app.Notification;

/**
 * The notification shown, under its id, while the VPN is connected.
 */
public interface INotificationConfiguration {
    int getNotificationId();

    Notification getNotification();
}
