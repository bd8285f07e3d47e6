/*
 * Backs Capacity with final fields for server, protocol and capacity, and bases equals, hashCode
 * and toString on all three. The nested Builder takes the fields in any order, and build checks
 * that every one was set before passing them to the AutoValue_Capacity constructor.
 */
package com.cyvano.vpn.db.sqlite.models;

abstract class $AutoValue_Capacity extends Capacity {

  private final String server;

  private final int protocol;

  private final int capacity;

  $AutoValue_Capacity(
      String server,
      int protocol,
      int capacity) {
    // Only server needs a check because the int fields cannot be null, so zero or negative values
    // are accepted.
    if (server == null) {
      throw new NullPointerException("Null server");
    }
    this.server = server;
    this.protocol = protocol;
    this.capacity = capacity;
  }

  @Override
  public String getServer() {
    return server;
  }

  @Override
  public int getProtocol() {
    return protocol;
  }

  @Override
  public int getCapacity() {
    return capacity;
  }

  @Override
  public String toString() {
    return "Capacity{"
        + "server=" + server + ", "
        + "protocol=" + protocol + ", "
        + "capacity=" + capacity
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Capacity, not just this class, and reads the other object's values through its
    // getters.
    if (o instanceof Capacity) {
      Capacity that = (Capacity) o;
      return (this.server.equals(that.getServer()))
           && (this.protocol == that.getProtocol())
           && (this.capacity == that.getCapacity());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 before each XOR so that field order matters, and uses the same fields
    // as equals so the two stay consistent.
    int h = 1;
    h *= 1000003;
    h ^= this.server.hashCode();
    h *= 1000003;
    h ^= this.protocol;
    h *= 1000003;
    h ^= this.capacity;
    return h;
  }

  static final class Builder extends Capacity.Builder {
    private String server;
    /**
     * Boxed so that null means not set yet, which lets build tell an unset protocol from a real 0.
     */
    private Integer protocol;
    private Integer capacity;
    Builder() {
    }
    Builder(Capacity source) {
      this.server = source.getServer();
      this.protocol = source.getProtocol();
      this.capacity = source.getCapacity();
    }
    @Override
    public Capacity.Builder server(String server) {
      this.server = server;
      return this;
    }
    @Override
    public Capacity.Builder protocol(int protocol) {
      this.protocol = protocol;
      return this;
    }
    @Override
    public Capacity.Builder capacity(int capacity) {
      this.capacity = capacity;
      return this;
    }
    @Override
    public Capacity build() {
      // Collects the name of every unset field, so builder().server("a").build() fails with
      // "Missing required properties: protocol capacity".
      String missing = "";
      if (server == null) {
        missing += " server";
      }
      if (protocol == null) {
        missing += " protocol";
      }
      if (capacity == null) {
        missing += " capacity";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Capacity(
          this.server,
          this.protocol,
          this.capacity);
    }
  }

}
