/*
 * Turns a Server into Parcel data and back so it can be passed between Android components.
 * writeToParcel and CREATOR share one fixed layout of six values. describeContents reports 0
 * because nothing in that layout is a file descriptor.
 */
package com.cyvano.vpn.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Server extends $AutoValue_Server {
  public static final Parcelable.Creator<AutoValue_Server> CREATOR
      = new Parcelable.Creator<AutoValue_Server>() {

    public AutoValue_Server createFromParcel(Parcel in) {
      // Reads fields in the order writeToParcel writes them; booleans travel as int 1 or 0.
      return new AutoValue_Server(
      in.readString(),
      in.readString(),
      in.readString(),
      in.readInt() == 1,
      in.readLong(),
      in.readInt() == 1
      );
    }

    public AutoValue_Server[] newArray(int size) {
      return new AutoValue_Server[size];
    }
  };


  AutoValue_Server(
      final String name,
      final String pop,
      final String ipAddress,
      final boolean maintenance,
      final long scheduledMaintenance,
      final boolean exists) {
    super(name, pop, ipAddress, maintenance, scheduledMaintenance, exists);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getName());
    dest.writeString(getPop());
    dest.writeString(getIpAddress());
    dest.writeInt(isMaintenance() ? 1 : 0);
    // The long sits between the two int flags. Reading it with readInt, or moving it on one side
    // only, would shift every later value.
    dest.writeLong(getScheduledMaintenance());
    dest.writeInt(isExists() ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
