/*
 * Holds an immutable server record for the abstract Server type: name, POP, IP address,
 * maintenance flag, scheduledMaintenance long and an exists flag. The constructor rejects null
 * strings, while the flags and the long are primitives and always present. equals and hashCode
 * cover all six values. The nested Builder gathers them in boxed form and reports every missing
 * property in one exception before constructing AutoValue_Server.
 */
package com.cyvano.vpn.models;

abstract class $AutoValue_Server extends Server {

  private final String name;

  /**
   * The POP is kept only as a string, not as a Pop object.
   */
  private final String pop;

  private final String ipAddress;

  private final boolean maintenance;

  private final long scheduledMaintenance;

  private final boolean exists;

  $AutoValue_Server(
      String name,
      String pop,
      String ipAddress,
      boolean maintenance,
      long scheduledMaintenance,
      boolean exists) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (pop == null) {
      throw new NullPointerException("Null pop");
    }
    this.pop = pop;
    if (ipAddress == null) {
      throw new NullPointerException("Null ipAddress");
    }
    this.ipAddress = ipAddress;
    this.maintenance = maintenance;
    this.scheduledMaintenance = scheduledMaintenance;
    this.exists = exists;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getPop() {
    return pop;
  }

  @Override
  public String getIpAddress() {
    return ipAddress;
  }

  @Override
  public boolean isMaintenance() {
    return maintenance;
  }

  @Override
  public long getScheduledMaintenance() {
    return scheduledMaintenance;
  }

  @Override
  public boolean isExists() {
    return exists;
  }

  @Override
  public String toString() {
    return "Server{"
         + "name=" + name + ", "
         + "pop=" + pop + ", "
         + "ipAddress=" + ipAddress + ", "
         + "maintenance=" + maintenance + ", "
         + "scheduledMaintenance=" + scheduledMaintenance + ", "
         + "exists=" + exists
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Server) {
      Server that = (Server) o;
      // Compares against any Server through its getters; the three strings use equals, and the
      // flags and the long use ==.
      return (this.name.equals(that.getName()))
           && (this.pop.equals(that.getPop()))
           && (this.ipAddress.equals(that.getIpAddress()))
           && (this.maintenance == that.isMaintenance())
           && (this.scheduledMaintenance == that.getScheduledMaintenance())
           && (this.exists == that.isExists());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= pop.hashCode();
    h *= 1000003;
    h ^= ipAddress.hashCode();
    h *= 1000003;
    h ^= maintenance ? 1231 : 1237;
    h *= 1000003;
    // Folds the long into the int hash by XORing its high 32 bits onto it; for a value below 2^32
    // the shift yields 0, so its low 32 bits are used unchanged.
    h ^= (scheduledMaintenance >>> 32) ^ scheduledMaintenance;
    h *= 1000003;
    h ^= exists ? 1231 : 1237;
    return h;
  }

  static final class Builder extends Server.Builder {
    private String name;
    private String pop;
    private String ipAddress;
    /**
     * Boxed so that null means unset; maintenance(false) or scheduledMaintenance(0) still counts
     * as set.
     */
    private Boolean maintenance;
    private Long scheduledMaintenance;
    private Boolean exists;
    Builder() {
    }
    /**
     * Copies all six values from an existing Server, so build on the copy succeeds unless a string
     * setter is later given null.
     */
    Builder(Server source) {
      this.name = source.getName();
      this.pop = source.getPop();
      this.ipAddress = source.getIpAddress();
      this.maintenance = source.isMaintenance();
      this.scheduledMaintenance = source.getScheduledMaintenance();
      this.exists = source.isExists();
    }
    @Override
    public Server.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public Server.Builder pop(String pop) {
      this.pop = pop;
      return this;
    }
    @Override
    public Server.Builder ipAddress(String ipAddress) {
      this.ipAddress = ipAddress;
      return this;
    }
    @Override
    public Server.Builder maintenance(boolean maintenance) {
      this.maintenance = maintenance;
      return this;
    }
    @Override
    public Server.Builder scheduledMaintenance(long scheduledMaintenance) {
      this.scheduledMaintenance = scheduledMaintenance;
      return this;
    }
    @Override
    public Server.Builder exists(boolean exists) {
      this.exists = exists;
      return this;
    }
    @Override
    public Server build() {
      // Appends each unset name in declaration order, so a fresh builder given only a name throws
      // "Missing required properties: pop ipAddress maintenance scheduledMaintenance exists".
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.pop == null) {
        missing += " pop";
      }
      if (this.ipAddress == null) {
        missing += " ipAddress";
      }
      if (this.maintenance == null) {
        missing += " maintenance";
      }
      if (this.scheduledMaintenance == null) {
        missing += " scheduledMaintenance";
      }
      if (this.exists == null) {
        missing += " exists";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed maintenance, scheduledMaintenance and exists are unboxed into the constructor's
      // primitives here, which the checks above keep from failing.
      return new AutoValue_Server(
          this.name,
          this.pop,
          this.ipAddress,
          this.maintenance,
          this.scheduledMaintenance,
          this.exists);
    }
  }

}
