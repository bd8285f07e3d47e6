/*
 * Abstract value type combining a Pop, a Ping and a server count. Build it from builder(), or from
 * builder(PopJoin) to copy an existing join and change some fields before calling build.
 */
package com.cyvano.vpn.db.sqlite.models;

import android.os.Parcelable;

import com.cyvano.vpn.models.Ping;
import com.cyvano.vpn.models.Pop;

public abstract class PopJoin implements Parcelable {

  public abstract Pop getPop();

  public abstract Ping getPing();

  public abstract int getServerCount();

  public static Builder builder() {
    return new $AutoValue_PopJoin.Builder();
  }

  public static Builder builder(PopJoin popJoin) {
    return new $AutoValue_PopJoin.Builder(popJoin);
  }

  public abstract static class Builder {

    public abstract Builder pop(Pop pop);

    public abstract Builder ping(Ping ping);

    public abstract Builder serverCount(int serverCount);

    public abstract PopJoin build();
  }
}
