/*
 * Describes one VPN server, with its pop name, address, maintenance state and capacity, as a
 * Parcelable value. Instances come from a ServerJoin internally or from a Parcel through CREATOR,
 * and toServer maps them into a Server. The parcel constructor and writeToParcel must keep the
 * same field order.
 */
package com.cyvano.vpn.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.cyvano.vpn.db.sqlite.models.ServerJoin
import com.cyvano.vpn.models.Server
import kotlin.jvm.JvmField

data class VpnServer(val name: String,
                     val popName: String,
                     val ipAddress: String,
                     val isInMaintenance: Boolean,
                     val scheduledMaintenance: Long,
                     val capacity: Int) : Parcelable {

    /**
     * capacity is taken from the join's capacityAverage rather than from the server record.
     */
    internal constructor(serverJoin: ServerJoin) : this(
        name = serverJoin.server.name,
        popName = serverJoin.server.pop,
        ipAddress = serverJoin.server.ipAddress,
        isInMaintenance = serverJoin.server.isMaintenance,
        scheduledMaintenance = serverJoin.server.scheduledMaintenance,
        capacity = serverJoin.capacityAverage
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VpnServer> = object : Parcelable.Creator<VpnServer> {
            override fun createFromParcel(source: Parcel): VpnServer = VpnServer(source)
            override fun newArray(size: Int): Array<VpnServer?> = arrayOfNulls(size)
        }
    }

    /**
     * The boolean is read back from an int, and only 1 means true, which matches writeToParcel. A
     * null string in the parcel throws through !!.
     */
    constructor(source: Parcel) : this(
        name = source.readString()!!,
        popName = source.readString()!!,
        ipAddress = source.readString()!!,
        isInMaintenance = 1 == source.readInt(),
        scheduledMaintenance = source.readLong(),
        capacity = source.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(popName)
        writeString(ipAddress)
        // The boolean is written as 1 or 0 so that the reading constructor can test for 1.
        writeInt(if (isInMaintenance) 1 else 0)
        writeLong(scheduledMaintenance)
        writeInt(capacity)
    }

    /**
     * Mapping function to Server
     */
    internal fun toServer(): Server {
        // exists is always set to true. capacity has no setter in this mapping, so it is dropped.
        return Server.builder()
            .exists(true)
            .ipAddress(ipAddress)
            .maintenance(isInMaintenance)
            .name(name)
            .pop(popName)
            .scheduledMaintenance(scheduledMaintenance)
            .build()
    }
}
