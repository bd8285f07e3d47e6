/*
 * Adds Android Parcel support to the Protocol value type by writing its seven fields to a Parcel
 * in a fixed order and rebuilding an instance from them through CREATOR. The read order in
 * createFromParcel must mirror writeToParcel exactly.
 */
package com.cyvano.vpn.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Protocol extends $AutoValue_Protocol {
  public static final Parcelable.Creator<AutoValue_Protocol> CREATOR
      = new Parcelable.Creator<AutoValue_Protocol>() {

    public AutoValue_Protocol createFromParcel(Parcel in) {
      // Arguments are read in the same order writeToParcel wrote them. Reordering either side
      // silently shifts values between same-typed fields, such as name and cipher.
      return new AutoValue_Protocol(
      in.readInt(),
      in.readString(),
      in.readString(),
      in.readInt(),
      in.readString(),
      in.readInt() == 1,
      in.readString()
      );
    }

    public AutoValue_Protocol[] newArray(int size) {
      return new AutoValue_Protocol[size];
    }
  };


  AutoValue_Protocol(
      final int id,
      final String name,
      final String cipher,
      final int port,
      final String protocol,
      final boolean scrambleEnabled,
      final String scrambleWord) {
    super(id, name, cipher, port, protocol, scrambleEnabled, scrambleWord);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(getId());
    dest.writeString(getName());
    dest.writeString(getCipher());
    dest.writeInt(getPort());
    dest.writeString(getProtocol());
    // Parcel has no boolean write here, so the flag travels as an int. The reader treats only 1 as
    // true.
    dest.writeInt(isScrambleEnabled() ? 1 : 0);
    dest.writeString(getScrambleWord());
  }

  @Override
  public int describeContents() {
    // All fields are ints and strings, so no file descriptors or other special contents need
    // flagging.
    return 0;
  }
}
