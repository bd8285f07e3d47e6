/*
 * Makes ServerJoin passable through an Android Parcel; server, capacityAverage and ping are
 * written and read back in that fixed order.
 */
package com.cyvano.vpn.db.sqlite.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvano.vpn.models.Ping;
import com.cyvano.vpn.models.Server;

final class AutoValue_ServerJoin extends $AutoValue_ServerJoin {

  AutoValue_ServerJoin(
      Server server,
      int capacityAverage,
      Ping ping) {
    super(server, capacityAverage, ping);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The int sits between the two parcelables, so createFromParcel must read in exactly this
    // sequence.
    dest.writeParcelable(getServer(), flags);
    dest.writeInt(getCapacityAverage());
    dest.writeParcelable(getPing(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<AutoValue_ServerJoin> CREATOR =
      new Parcelable.Creator<AutoValue_ServerJoin>() {

        @Override
        public AutoValue_ServerJoin createFromParcel(Parcel in) {
          // Each readParcelable call gets its type's class loader so the stored class can be
          // resolved; the superclass constructor still rejects a null server or ping.
          return new AutoValue_ServerJoin(
              in.<Server>readParcelable(Server.class.getClassLoader()),
              in.readInt(),
              in.<Ping>readParcelable(Ping.class.getClassLoader()));
        }

        @Override
        public AutoValue_ServerJoin[] newArray(int size) {
          return new AutoValue_ServerJoin[size];
        }

      };

}
