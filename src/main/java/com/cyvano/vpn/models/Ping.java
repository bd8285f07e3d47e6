/*
 * Declares the Ping model, which pairs a name with an int ping value and is Parcelable. It is
 * created through a Builder implemented by $AutoValue_Ping, optionally seeded from an existing
 * Ping.
 */
package com.cyvano.vpn.models;

import android.os.Parcelable;

public abstract class Ping implements Parcelable{

    public static Builder builder() {
        return new $AutoValue_Ping.Builder();
    }

    public static Builder builder(Ping source) {
        return new $AutoValue_Ping.Builder(source);
    }

    public static abstract class Builder {

        public abstract Builder name(String name);

        public abstract Builder ping(int ping);

        public abstract Ping build();
    }

    public abstract String getName();

    public abstract int getPing();

}
