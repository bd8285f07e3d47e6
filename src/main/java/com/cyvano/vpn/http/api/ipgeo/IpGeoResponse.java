/*
 * JSON model for an IP geolocation result, holding an address string and a Location. LoganSquare
 * fills it through its annotated fields, and it implements Parcelable so it can be passed between
 * Android components.
 */
package com.cyvano.vpn.http.api.ipgeo;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class IpGeoResponse implements Parcelable {

    @JsonField
    private String ip;

    @JsonField
    private Location location;

    public IpGeoResponse() {
    }

    public String getIp() {
        return ip;
    }

    public Location getLocation() {
        return location;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    /** Parcelable implementation **/

    private IpGeoResponse(Parcel in) {
        // Fields must be read in the same order writeToParcel writes them: ip first, then
        // location. Location is read with its own class loader so its Parcelable creator can be
        // found.
        this.ip = in.readString();
        this.location = in.readParcelable(Location.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Nothing special such as a file descriptor is written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ip);
        dest.writeParcelable(this.location, flags);
    }

    public static final Parcelable.Creator<IpGeoResponse> CREATOR = new Parcelable.Creator<IpGeoResponse>() {
        @Override
        public IpGeoResponse createFromParcel(Parcel source) {
            return new IpGeoResponse(source);
        }

        @Override
        public IpGeoResponse[] newArray(int size) {
            return new IpGeoResponse[size];
        }
    };
}
