/*
 * Holds the city, country code and coordinates from the geolocation JSON and moves them between
 * Android components as a Parcel. The JSON mapper assigns the package-private fields directly.
 * Parcel round trips go through writeToParcel and the private Parcel constructor, which must read
 * in the same order.
 */
package com.cyvano.vpn.http.api.ipgeo;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The "location" object of an IpGeoResponse.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class Location implements Parcelable {

    /**
     * Package-private so that NONPRIVATE_FIELDS picks it up and the mapper in this package can
     * assign it.
     */
    String city;

    /**
     * The only field whose JSON key differs from its Java name.
     */
    @JsonField(name = "country_code")
    String countryCode;

    double latitude;
    double longitude;

    public Location() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    private Location(Parcel in) {
        this.city = in.readString();
        this.countryCode = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.city);
        dest.writeString(this.countryCode);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs CREATOR public and static; it delegates to the private Parcel constructor.
     */
    public static final Parcelable.Creator<Location> CREATOR = new Parcelable.Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel source) {
            return new Location(source);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

    public String getCity() {
        return city;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
