/*
 * Immutable pairing of a notification ID with an Android Notification, created in this file only
 * by the nested Builder's build(). The builder marks unset fields as null, and build() throws
 * IllegalStateException naming each missing one. The constructor also refuses a null notification.
 * Equality and hashing cover both fields, and the Notification is compared through its own equals
 * and hashCode.
 */
package com.solrenex.ipvanish.vpn.api.service.configuration;

import android.app.Notification;

final class AutoValue_NotificationConfiguration extends NotificationConfiguration {

  private final int notificationId;

  private final Notification notification;

  private AutoValue_NotificationConfiguration(
      int notificationId,
      Notification notification) {
    this.notificationId = notificationId;
    // Keeps notification non-null, which equals and hashCode rely on when they dereference it
    // without a check.
    if (notification == null) {
      throw new NullPointerException("Null notification");
    }
    this.notification = notification;
  }

  @Override
  public int getNotificationId() {
    return notificationId;
  }

  @Override
  public Notification getNotification() {
    return notification;
  }

  @Override
  public String toString() {
    return "NotificationConfiguration{"
        + "notificationId=" + notificationId
        + ", notification=" + notification
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NotificationConfiguration) {
      NotificationConfiguration that = (NotificationConfiguration) o;
      return (this.notificationId == that.getNotificationId())
           && (this.notification.equals(that.getNotification()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= notificationId;
    h$ *= 1000003;
    h$ ^= notification.hashCode();
    return h$;
  }

  static final class Builder extends NotificationConfiguration.Builder {
    /**
     * Integer rather than int so an unset ID stays null; an explicit 0 still counts as set.
     */
    private Integer notificationId;
    private Notification notification;
    Builder() {
    }
    Builder(NotificationConfiguration source) {
      this.notificationId = source.getNotificationId();
      this.notification = source.getNotification();
    }
    @Override
    public NotificationConfiguration.Builder notificationId(int notificationId) {
      this.notificationId = notificationId;
      return this;
    }
    @Override
    public NotificationConfiguration.Builder notification(Notification notification) {
      this.notification = notification;
      return this;
    }
    @Override
    public NotificationConfiguration build() {
      // Example: a builder with only notificationId set throws "Missing required properties:
      // notification".
      String missing = "";
      if (notificationId == null) {
        missing += " notificationId";
      }
      if (notification == null) {
        missing += " notification";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_NotificationConfiguration(
          notificationId,
          notification);
    }
  }

}
