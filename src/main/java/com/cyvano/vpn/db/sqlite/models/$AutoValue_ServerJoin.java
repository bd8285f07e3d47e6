/*
 * Backs ServerJoin with a Server, an average capacity and a Ping, and compares, hashes and prints
 * all three. The nested Builder fills the fields in any order and passes them on only once every
 * field has been set. The constructor then refuses a null server or ping.
 */
package com.cyvano.vpn.db.sqlite.models;

import com.cyvano.vpn.models.Ping;
import com.cyvano.vpn.models.Server;

abstract class $AutoValue_ServerJoin extends ServerJoin {

  private final Server server;

  private final int capacityAverage;

  private final Ping ping;

  $AutoValue_ServerJoin(
      Server server,
      int capacityAverage,
      Ping ping) {
    // The checks run in field order, so when both are null the message names server.
    if (server == null) {
      throw new NullPointerException("Null server");
    }
    this.server = server;
    // capacityAverage is a plain int with no range check, so negative values are kept.
    this.capacityAverage = capacityAverage;
    if (ping == null) {
      throw new NullPointerException("Null ping");
    }
    this.ping = ping;
  }

  @Override
  public Server getServer() {
    return server;
  }

  @Override
  public int getCapacityAverage() {
    return capacityAverage;
  }

  @Override
  public Ping getPing() {
    return ping;
  }

  @Override
  public String toString() {
    return "ServerJoin{"
        + "server=" + server + ", "
        + "capacityAverage=" + capacityAverage + ", "
        + "ping=" + ping
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ServerJoin) {
      ServerJoin that = (ServerJoin) o;
      // Accepts any ServerJoin and reads the other object through its getters; Server and Ping
      // decide their own equality.
      return (this.server.equals(that.getServer()))
           && (this.capacityAverage == that.getCapacityAverage())
           && (this.ping.equals(that.getPing()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field (server, then capacityAverage,
    // then ping), so equal objects always get equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= this.server.hashCode();
    h *= 1000003;
    h ^= this.capacityAverage;
    h *= 1000003;
    h ^= this.ping.hashCode();
    return h;
  }

  static final class Builder extends ServerJoin.Builder {
    private Server server;
    private Integer capacityAverage;
    private Ping ping;
    Builder() {
    }
    /**
     * Seeds all three fields from an existing join, so build succeeds unless a setter later sets
     * one of the object fields to null.
     */
    Builder(ServerJoin source) {
      this.server = source.getServer();
      this.capacityAverage = source.getCapacityAverage();
      this.ping = source.getPing();
    }
    @Override
    public ServerJoin.Builder server(Server server) {
      this.server = server;
      return this;
    }
    @Override
    public ServerJoin.Builder capacityAverage(int capacityAverage) {
      this.capacityAverage = capacityAverage;
      return this;
    }
    @Override
    public ServerJoin.Builder ping(Ping ping) {
      this.ping = ping;
      return this;
    }
    @Override
    public ServerJoin build() {
      // For example, setting only server fails with "Missing required properties: capacityAverage
      // ping".
      String missing = "";
      if (server == null) {
        missing += " server";
      }
      if (capacityAverage == null) {
        missing += " capacityAverage";
      }
      if (ping == null) {
        missing += " ping";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ServerJoin(
          this.server,
          this.capacityAverage,
          this.ping);
    }
  }

}
