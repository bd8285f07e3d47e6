/*
 * Lets Ping values travel in a Parcel by writing the name and then the ping, and reading them back
 * through CREATOR in that same order. A Parcel carries no field names, so swapping either side
 * corrupts the value.
 */
package com.cyvano.vpn.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Ping extends $AutoValue_Ping {
  public static final Parcelable.Creator<AutoValue_Ping> CREATOR
      = new Parcelable.Creator<AutoValue_Ping>() {

    public AutoValue_Ping createFromParcel(Parcel in) {
      return new AutoValue_Ping(
      in.readString(),
      in.readInt()
      );
    }

    public AutoValue_Ping[] newArray(int size) {
      return new AutoValue_Ping[size];
    }
  };


  AutoValue_Ping(
      final String name,
      final int ping) {
    super(name, ping);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getName());
    dest.writeInt(getPing());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
