/*
 * Abstract value type joining a Server with an average capacity and a Ping. builder() starts
 * empty, while builder(ServerJoin) copies every field so a caller can replace one and build a new
 * value.
 */
package com.cyvano.vpn.db.sqlite.models;

import android.os.Parcelable;

import com.cyvano.vpn.models.Ping;
import com.cyvano.vpn.models.Server;

public abstract class ServerJoin implements Parcelable {

  public abstract Server getServer();

  public abstract int getCapacityAverage();

  public abstract Ping getPing();

  public static Builder builder() {
    return new $AutoValue_ServerJoin.Builder();
  }

  public static Builder builder(ServerJoin serverJoin) {
    return new $AutoValue_ServerJoin.Builder(serverJoin);
  }

  public abstract static class Builder {

    public abstract Builder server(Server server);

    public abstract Builder capacityAverage(int capacityAverage);

    public abstract Builder ping(Ping ping);

    public abstract ServerJoin build();
  }
}
