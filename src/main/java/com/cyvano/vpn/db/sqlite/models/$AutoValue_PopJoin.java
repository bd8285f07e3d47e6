/*
 * Backs PopJoin with a Pop, a Ping and a server count, and compares and hashes by all three. The
 * nested Builder takes the fields in any order. Build throws IllegalStateException naming each
 * unset field, and the constructor then rejects a null pop or ping.
 */
package com.cyvano.vpn.db.sqlite.models;

import com.cyvano.vpn.models.Ping;
import com.cyvano.vpn.models.Pop;

abstract class $AutoValue_PopJoin extends PopJoin {

  private final Pop pop;

  private final Ping ping;

  private final int serverCount;

  $AutoValue_PopJoin(
      Pop pop,
      Ping ping,
      int serverCount) {
    // Both object fields must be non-null, since equals and hashCode call methods on them without
    // checking.
    if (pop == null) {
      throw new NullPointerException("Null pop");
    }
    this.pop = pop;
    if (ping == null) {
      throw new NullPointerException("Null ping");
    }
    this.ping = ping;
    this.serverCount = serverCount;
  }

  @Override
  public Pop getPop() {
    return pop;
  }

  @Override
  public Ping getPing() {
    return ping;
  }

  @Override
  public int getServerCount() {
    return serverCount;
  }

  @Override
  public String toString() {
    return "PopJoin{"
        + "pop=" + pop + ", "
        + "ping=" + ping + ", "
        + "serverCount=" + serverCount
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PopJoin) {
      PopJoin that = (PopJoin) o;
      // Pop and Ping equality come from their own equals methods, so two joins match only if both
      // of those match and the counts agree.
      return (this.pop.equals(that.getPop()))
           && (this.ping.equals(that.getPing()))
           && (this.serverCount == that.getServerCount());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and then XORs in each field's hash, in declaration order.
    int h = 1;
    h *= 1000003;
    h ^= this.pop.hashCode();
    h *= 1000003;
    h ^= this.ping.hashCode();
    h *= 1000003;
    h ^= this.serverCount;
    return h;
  }

  static final class Builder extends PopJoin.Builder {
    private Pop pop;
    private Ping ping;
    private Integer serverCount;
    Builder() {
    }
    /**
     * Copies every field so the builder starts complete; a null source throws NullPointerException
     * here.
     */
    Builder(PopJoin source) {
      this.pop = source.getPop();
      this.ping = source.getPing();
      this.serverCount = source.getServerCount();
    }
    @Override
    public PopJoin.Builder pop(Pop pop) {
      this.pop = pop;
      return this;
    }
    @Override
    public PopJoin.Builder ping(Ping ping) {
      this.ping = ping;
      return this;
    }
    @Override
    public PopJoin.Builder serverCount(int serverCount) {
      this.serverCount = serverCount;
      return this;
    }
    @Override
    public PopJoin build() {
      String missing = "";
      if (pop == null) {
        missing += " pop";
      }
      if (ping == null) {
        missing += " ping";
      }
      // The builder boxes serverCount so that null marks it as unset; an explicitly set count of 0
      // passes.
      if (serverCount == null) {
        missing += " serverCount";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PopJoin(
          this.pop,
          this.ping,
          this.serverCount);
    }
  }

}
