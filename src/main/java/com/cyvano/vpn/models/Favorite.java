/*
 * Declares the Favorite model, which has a name, an int protocol and a favorite name, and is
 * Parcelable. Instances come from a Builder implemented by $AutoValue_Favorite. builder(source)
 * starts the builder pre-filled from an existing Favorite.
 */
package com.cyvano.vpn.models;

import android.os.Parcelable;

public abstract class Favorite implements Parcelable {

  public static Builder builder() {
    return new $AutoValue_Favorite.Builder();
  }

  public static Builder builder(Favorite source) {
    return new $AutoValue_Favorite.Builder(source);
  }

  public static abstract class Builder {

    public abstract Builder name(String name);

    public abstract Builder protocol(int protocol);

    public abstract Builder favoriteName(String name);

    public abstract Favorite build();
  }

  public abstract String getName();

  public abstract int getProtocol();

  public abstract String getFavoriteName();
}
