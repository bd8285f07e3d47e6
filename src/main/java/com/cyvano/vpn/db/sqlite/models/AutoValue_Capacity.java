/*
 * Parcelable form of Capacity: writeToParcel writes server, protocol and capacity in that order,
 * and CREATOR reads them back in the same order through the constructor.
 */
package com.cyvano.vpn.db.sqlite.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Capacity extends $AutoValue_Capacity {
  public static final Parcelable.Creator<AutoValue_Capacity> CREATOR
      = new Parcelable.Creator<AutoValue_Capacity>() {

    public AutoValue_Capacity createFromParcel(Parcel in) {
      // Reads must follow the write order exactly; swapping the two int reads would silently
      // exchange protocol and capacity.
      return new AutoValue_Capacity(
      in.readString(),
      in.readInt(),
      in.readInt()
      );
    }

    public AutoValue_Capacity[] newArray(int size) {
      return new AutoValue_Capacity[size];
    }
  };


  AutoValue_Capacity(
      final String server,
      final int protocol,
      final int capacity) {
    super(server, protocol, capacity);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getServer());
    dest.writeInt(getProtocol());
    dest.writeInt(getCapacity());
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are set.
    return 0;
  }
}
