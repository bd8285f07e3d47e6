/*
 * Abstract value type with getters for a server string, a protocol and a capacity. Instances are
 * made through a Builder, either empty from builder() or prefilled with an existing value's fields
 * from builder(Capacity).
 */
package com.cyvano.vpn.db.sqlite.models;

import android.os.Parcelable;

public abstract class Capacity implements Parcelable {

    public abstract String getServer();

    public abstract int getProtocol();

    public abstract int getCapacity();

    public static Builder builder() {
        return new $AutoValue_Capacity.Builder();
    }

    public static Builder builder(Capacity capacity) {
        return new $AutoValue_Capacity.Builder(capacity);
    }

    public abstract static class Builder {

        public abstract Builder server(String server);

        public abstract Builder protocol(int protocol);

        public abstract Builder capacity(int capacity);

        public abstract Capacity build();
    }
}
