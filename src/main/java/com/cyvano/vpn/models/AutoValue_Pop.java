/*
 * Lets Pop values travel in a Parcel. writeToParcel writes the name, city, country and country
 * code as strings, then the latitude and longitude as doubles, and CREATOR rebuilds the value from
 * them. A new field has to be added at the same position on both sides.
 */
package com.cyvano.vpn.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Pop extends $AutoValue_Pop {
  public static final Parcelable.Creator<AutoValue_Pop> CREATOR
      = new Parcelable.Creator<AutoValue_Pop>() {

    public AutoValue_Pop createFromParcel(Parcel in) {
      // Reads fields in the order writeToParcel writes them.
      return new AutoValue_Pop(
      in.readString(),
      in.readString(),
      in.readString(),
      in.readString(),
      in.readDouble(),
      in.readDouble()
      );
    }

    public AutoValue_Pop[] newArray(int size) {
      return new AutoValue_Pop[size];
    }
  };


  AutoValue_Pop(
      final String name,
      final String city,
      final String country,
      final String countryCode,
      final double latitude,
      final double longitude) {
    super(name, city, country, countryCode, latitude, longitude);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A null string is written as a null marker and read back as null, so null names survive the
    // round trip.
    dest.writeString(getName());
    dest.writeString(getCity());
    dest.writeString(getCountry());
    dest.writeString(getCountryCode());
    dest.writeDouble(getLatitude());
    dest.writeDouble(getLongitude());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
