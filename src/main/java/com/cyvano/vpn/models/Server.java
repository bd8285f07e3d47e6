/*
 * Declares the Server model, which is Parcelable: a name, a pop string, an IP address, a
 * maintenance flag, a long scheduled-maintenance value and an exists flag. It is built through a
 * Builder implemented by $AutoValue_Server. builder(source) copies an existing Server, so a single
 * field such as maintenance can be updated.
 */
package com.cyvano.vpn.models;

import android.os.Parcelable;

public abstract class Server implements Parcelable {

  public static Builder builder() {
    return new $AutoValue_Server.Builder();
  }

  public static Builder builder(Server source) {
    return new $AutoValue_Server.Builder(source);
  }

  public static abstract class Builder {

    public abstract Builder name(String name);

    /**
     * The pop is held as a String rather than a Pop object.
     */
    public abstract Builder pop(String pop);

    public abstract Builder ipAddress(String ipAddress);

    public abstract Builder maintenance(boolean maintenance);

    public abstract Builder scheduledMaintenance(long scheduledMaintenance);

    public abstract Builder exists(boolean exists);

    public abstract Server build();
  }

  public abstract String getName();

  public abstract String getPop();

  public abstract String getIpAddress();

  public abstract boolean isMaintenance();

  public abstract long getScheduledMaintenance();

  public abstract boolean isExists();
}
