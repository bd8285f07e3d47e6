/*
 * Makes PopJoin passable through an Android Parcel. writeToParcel writes pop, ping and serverCount
 * in that order, and CREATOR reads them back in the same order into a new instance.
 */
package com.cyvano.vpn.db.sqlite.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvano.vpn.models.Ping;
import com.cyvano.vpn.models.Pop;

final class AutoValue_PopJoin extends $AutoValue_PopJoin {

  AutoValue_PopJoin(
      Pop pop,
      Ping ping,
      int serverCount) {
    super(pop, ping, serverCount);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // If these writes are reordered without changing createFromParcel to match, values would be
    // read into the wrong fields.
    dest.writeParcelable(getPop(), flags);
    dest.writeParcelable(getPing(), flags);
    dest.writeInt(getServerCount());
  }

  @Override
  public int describeContents() {
    // Returning 0 declares no special contents, such as file descriptors.
    return 0;
  }

  public static final Parcelable.Creator<AutoValue_PopJoin> CREATOR =
      new Parcelable.Creator<AutoValue_PopJoin>() {

        @Override
        public AutoValue_PopJoin createFromParcel(Parcel in) {
          return new AutoValue_PopJoin(
              in.<Pop>readParcelable(Pop.class.getClassLoader()),
              in.<Ping>readParcelable(Ping.class.getClassLoader()),
              in.readInt());
        }

        @Override
        public AutoValue_PopJoin[] newArray(int size) {
          return new AutoValue_PopJoin[size];
        }

      };

}
