/*
 * Declares the Pop model: a name, a country code, a country, a city and latitude/longitude
 * coordinates, all Parcelable. Values are set through a Builder implemented by $AutoValue_Pop.
 * builder(source) copies an existing Pop's values as a starting point, so one field can be changed
 * without restating the others.
 */
package com.cyvano.vpn.models;

import android.os.Parcelable;

public abstract class Pop implements Parcelable {

  public static Builder builder() {
    return new $AutoValue_Pop.Builder();
  }

  public static Builder builder(Pop source) {
    return new $AutoValue_Pop.Builder(source);
  }

  public static abstract class Builder {

    public abstract Builder name(String name);

    public abstract Builder countryCode(String countryCode);

    public abstract Builder country(String country);

    public abstract Builder city(String city);

    /**
     * Latitude and longitude are plain doubles with no range check here.
     */
    public abstract Builder latitude(double latitude);

    public abstract Builder longitude(double longitude);

    public abstract Pop build();
  }

  public abstract String getName();

  public abstract String getCountryCode();

  public abstract String getCountry();

  public abstract String getCity();

  public abstract double getLatitude();

  public abstract double getLongitude();
}
