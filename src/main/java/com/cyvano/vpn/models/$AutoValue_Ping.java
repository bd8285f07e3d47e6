/*
 * Holds an immutable name and ping value for the abstract Ping type. It rejects a null name,
 * compares and hashes by both values, and offers a Builder that can start empty or copy an
 * existing Ping.
 */
package com.cyvano.vpn.models;

abstract class $AutoValue_Ping extends Ping {

  private final String name;

  private final int ping;

  $AutoValue_Ping(
      String name,
      int ping) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.ping = ping;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public int getPing() {
    return ping;
  }

  @Override
  public String toString() {
    return "Ping{"
         + "name=" + name + ", "
         + "ping=" + ping
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Ping) {
      Ping that = (Ping) o;
      // The name is compared with equals and the int ping with ==; the name cannot be null here
      // because the constructor rejects it.
      return (this.name.equals(that.getName()))
           && (this.ping == that.getPing());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= ping;
    return h;
  }

  static final class Builder extends Ping.Builder {
    private String name;
    /**
     * Boxed so that null means the ping was never set; an explicitly set ping of 0 still counts as
     * present.
     */
    private Integer ping;
    Builder() {
    }
    Builder(Ping source) {
      this.name = source.getName();
      this.ping = source.getPing();
    }
    @Override
    public Ping.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public Ping.Builder ping(int ping) {
      this.ping = ping;
      return this;
    }
    @Override
    public Ping build() {
      // A builder given only a ping fails with "Missing required properties: name".
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.ping == null) {
        missing += " ping";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Ping(
          this.name,
          this.ping);
    }
  }

}
