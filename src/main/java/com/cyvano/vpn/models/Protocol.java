/*
 * Declares the Protocol model, the connection settings for one entry: an int id, a name, a cipher,
 * a port, a protocol string and an optional scramble flag with its word. Instances are built
 * through $AutoValue_Protocol's Builder. Parcel support comes from AutoValue_Protocol, which
 * serializes these seven getters in order.
 */
package com.cyvano.vpn.models;

import android.os.Parcelable;

public abstract class Protocol implements Parcelable {

  public static Builder builder() {
    return new $AutoValue_Protocol.Builder();
  }

  public static Builder builder(Protocol source) {
    return new $AutoValue_Protocol.Builder(source);
  }

  public static abstract class Builder {

    public abstract Builder id(int id);

    public abstract Builder name(String name);

    public abstract Builder cipher(String cipher);

    public abstract Builder port(int port);

    public abstract Builder protocol(String protocol);

    /**
     * The scramble flag and the scramble word are separate fields. Nothing here ties the word to
     * the flag being true.
     */
    public abstract Builder scrambleEnabled(boolean scrambleEnabled);

    public abstract Builder scrambleWord(String scrambleWord);

    public abstract Protocol build();
  }

  public abstract int getId();

  public abstract String getName();

  public abstract String getCipher();

  public abstract int getPort();

  public abstract String getProtocol();

  public abstract boolean isScrambleEnabled();

  public abstract String getScrambleWord();
}
