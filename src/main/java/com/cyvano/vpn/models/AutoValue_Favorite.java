/*
 * Lets Favorite values travel in a Parcel. writeToParcel writes the name, the favorite name and
 * the protocol in that order, and CREATOR reads them back in the same order to rebuild the value.
 * A Parcel holds no field names, so the two orders must stay in step.
 */
package com.cyvano.vpn.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Favorite extends $AutoValue_Favorite {
  public static final Parcelable.Creator<AutoValue_Favorite> CREATOR
      = new Parcelable.Creator<AutoValue_Favorite>() {

    public AutoValue_Favorite createFromParcel(Parcel in) {
      return new AutoValue_Favorite(
      in.readString(),
      in.readString(),
      in.readInt()
      );
    }

    public AutoValue_Favorite[] newArray(int size) {
      return new AutoValue_Favorite[size];
    }
  };


  AutoValue_Favorite(
      final String name,
      final String favoriteName,
      final int protocol) {
    super(name, favoriteName, protocol);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getName());
    dest.writeString(getFavoriteName());
    dest.writeInt(getProtocol());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
