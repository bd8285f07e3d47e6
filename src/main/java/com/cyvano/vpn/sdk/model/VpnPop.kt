/*
 * Holds a point of presence's location and server count as a Parcelable value. Instances are built
 * internally from a PopJoin, rebuilt from a Parcel through CREATOR, or mapped into a Pop. The
 * parcel constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.cyvano.vpn.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.cyvano.vpn.db.sqlite.models.PopJoin
import com.cyvano.vpn.models.Pop
import kotlin.jvm.JvmField

data class VpnPop(val name: String,
                  val city: String,
                  val country: String,
                  val countryCode: String,
                  val latitude: Double,
                  val longitude: Double,
                  val serverCount: Int) : Parcelable {

    /**
     * Location fields come from popJoin.pop, while serverCount comes from the join itself.
     */
    internal constructor(popJoin: PopJoin) : this(
        name = popJoin.pop.name,
        city = popJoin.pop.city,
        country = popJoin.pop.country,
        countryCode = popJoin.pop.countryCode,
        latitude = popJoin.pop.latitude,
        longitude = popJoin.pop.longitude,
        serverCount = popJoin.serverCount
    )

    companion object {
        // @JvmField exposes CREATOR as a static field, which Android's Parcelable unmarshalling
        // looks up by name.
        @JvmField
        val CREATOR: Parcelable.Creator<VpnPop> = object : Parcelable.Creator<VpnPop> {
            override fun createFromParcel(source: Parcel): VpnPop = VpnPop(source)
            override fun newArray(size: Int): Array<VpnPop?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads four strings, two doubles and one int in write order; a null string in the parcel
     * throws through !!.
     */
    constructor(source: Parcel) : this(
        name = source.readString()!!,
        city = source.readString()!!,
        country = source.readString()!!,
        countryCode = source.readString()!!,
        latitude = source.readDouble(),
        longitude = source.readDouble(),
        serverCount = source.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(city)
        writeString(country)
        writeString(countryCode)
        writeDouble(latitude)
        writeDouble(longitude)
        writeInt(serverCount)
    }

    /**
     * Mapping function to Pop
     */
    internal fun toPop(): Pop {
        // serverCount has no setter here, so it is not carried into the Pop.
        return Pop.builder()
            .name(name)
            .city(city)
            .country(country)
            .countryCode(countryCode)
            .latitude(latitude)
            .longitude(longitude)
            .build()
    }
}
