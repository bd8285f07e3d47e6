/*
 * Abstract value type for notification settings. builder() returns an empty builder, so both
 * notificationId and notification must be set before build(), or it throws IllegalStateException.
 */
package com.solrenex.ipvanish.vpn.api.service.configuration;

import android.app.Notification;

public abstract class NotificationConfiguration implements INotificationConfiguration {

    public static Builder builder() {
        return new AutoValue_NotificationConfiguration.Builder();
    }

    public abstract static class Builder
    {
        public abstract Builder notificationId(int notificationId);
        public abstract Builder notification(Notification notification);
        public abstract NotificationConfiguration build();
    }
}
