/*
 * Describes one server entry as sent in JSON: its location, its maintenance state and its list of
 * JsonProtocol entries. It can also travel through Android Parcels. The fields are package-private
 * so LoganSquare maps them directly, and the parcel constructor and writeToParcel must list them
 * in the same order.
 */
package com.cyvano.vpn.http.api.model.json;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.cyvano.vpn.models.Server;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class JsonServer extends Server {

    String name;
    String pop;

    @JsonField(name = "ip_address")
    String ipAddress;

    String city;
    String country;

    boolean maintenance;

    /**
     * Stored as a long. Only this field and ipAddress use a snake_case JSON key; the other fields
     * use their Java names.
     */
    @JsonField(name = "scheduled_maintenance")
    long scheduledMaintenance;

    /**
     * Defaults to true, so a server read from JSON with no exists key still counts as existing. A
     * parcel always carries the stored value.
     */
    boolean exists = true;

    double latitude;
    double longitude;

    List<JsonProtocol> protocols;

    public JsonServer() {
    }

    protected JsonServer(Parcel in) {
        this.name = in.readString();
        this.pop = in.readString();
        this.ipAddress = in.readString();
        this.city = in.readString();
        this.country = in.readString();
        this.maintenance = in.readByte() != 0;
        this.scheduledMaintenance = in.readLong();
        // Must be read at this position, after the maintenance byte and the scheduled maintenance
        // long, to line up with writeToParcel.
        this.exists = in.readByte() != 0;
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        // Rebuilds each element through JsonProtocol.CREATOR, matching writeTypedList below. A
        // null list is written as a count of -1 and read back as null.
        this.protocols = in.createTypedArrayList(JsonProtocol.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.pop);
        dest.writeString(this.ipAddress);
        dest.writeString(this.city);
        dest.writeString(this.country);
        dest.writeByte(this.maintenance ? (byte) 1 : (byte) 0);
        dest.writeLong(this.scheduledMaintenance);
        dest.writeByte(this.exists ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeTypedList(this.protocols);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<JsonServer> CREATOR = new Parcelable.Creator<JsonServer>() {
        @Override
        public JsonServer createFromParcel(Parcel source) {
            return new JsonServer(source);
        }

        @Override
        public JsonServer[] newArray(int size) {
            return new JsonServer[size];
        }
    };

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getPop() {
        return pop;
    }

    @Override
    public String getIpAddress() {
        return ipAddress;
    }

    @Override
    public boolean isMaintenance() {
        return maintenance;
    }

    @Override
    public long getScheduledMaintenance() {
        return scheduledMaintenance;
    }

    @Override
    public boolean isExists() {
        return exists;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this server.
     */
    public List<JsonProtocol> getProtocols() {
        return protocols;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
