/*
 * Represents one protocol option of a server. It is filled from JSON through its package-private
 * fields and passed between Android components as a Parcelable. The parcel constructor reads the
 * fields in exactly the order writeToParcel writes them, and the getters expose the values through
 * the Protocol supertype.
 */
package com.cyvano.vpn.http.api.model.json;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.cyvano.vpn.models.Protocol;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class JsonProtocol extends Protocol {

    int id;
    int capacity;
    String name;
    String cipher;
    int port;
    String protocol;

    @JsonField(name = "scramble_enabled")
    boolean scrambleEnabled;

    @JsonField(name = "scramble_word")
    String scrambleWord;

    public JsonProtocol() {
    }

    /**
     * The read order must match writeToParcel: id, capacity, name, cipher, port, protocol,
     * scramble flag, then scramble word. Reordering either side would shift values into the wrong
     * fields or misread their types.
     */
    protected JsonProtocol(Parcel in) {
        this.id = in.readInt();
        this.capacity = in.readInt();
        this.name = in.readString();
        this.cipher = in.readString();
        this.port = in.readInt();
        this.protocol = in.readString();
        this.scrambleEnabled = in.readByte() != 0;
        this.scrambleWord = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.capacity);
        dest.writeString(this.name);
        dest.writeString(this.cipher);
        dest.writeInt(this.port);
        dest.writeString(this.protocol);
        // The flag is written as byte 1 or 0, and it is read back as true for any nonzero byte.
        dest.writeByte(this.scrambleEnabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.scrambleWord);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<JsonProtocol> CREATOR = new Parcelable.Creator<JsonProtocol>() {
        @Override
        public JsonProtocol createFromParcel(Parcel source) {
            return new JsonProtocol(source);
        }

        @Override
        public JsonProtocol[] newArray(int size) {
            return new JsonProtocol[size];
        }
    };

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getCipher() {
        return cipher;
    }

    @Override
    public int getPort() {
        return port;
    }

    @Override
    public String getProtocol() {
        return protocol;
    }

    @Override
    public boolean isScrambleEnabled() {
        return scrambleEnabled;
    }

    @Override
    public String getScrambleWord() {
        return scrambleWord;
    }

    public int getCapacity() {
        return capacity;
    }
}
