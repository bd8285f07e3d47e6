/*
 * Holds the tokens, expiry and subscription epochs, account update time and VPN credentials the
 * SDK needs to connect, and moves them through Android Parcels. writeToParcel writes the seven
 * fields in a fixed order, and CREATOR rebuilds the object from a Parcel in that same order.
 */
package com.cyvano.vpn.sdk.model

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

/**
 * Represents the data that the SDK requires to have to establish a Vpn Connection.
 *
 * This object is Parcelable.
 */
data class VpnAuthInfo(val accessToken: String?,
                       val refreshToken: String,
                       val accessExpireEpoch: Long,
                       val subEndEpoch: Long,
                       val accountUpdatedAt: Long,
                       val vpnAuthUsername: String?,
                       val vpnAuthPassword: String?) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a null refresh token in the
     * parcel makes the !! throw.
     */
    constructor(source: Parcel) : this(source.readString(), source.readString()!!, source.readLong(), source.readLong(), source.readLong(), source.readString(), source.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(accessToken)
            writeString(refreshToken)
            writeLong(accessExpireEpoch)
            writeLong(subEndEpoch)
            writeLong(accountUpdatedAt)
            writeString(vpnAuthUsername)
            writeString(vpnAuthPassword)
        }
    }

    /**
     * Zero means the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which Android's Parcelable
         * unmarshalling looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VpnAuthInfo> = object : Parcelable.Creator<VpnAuthInfo> {
            override fun createFromParcel(source: Parcel): VpnAuthInfo {
                return VpnAuthInfo(source)
            }

            override fun newArray(size: Int): Array<VpnAuthInfo?> {
                return arrayOfNulls(size)
            }
        }


    }
}
