/*
 * Account summary that implements `Parcelable` by hand so it can be put in a Bundle or Intent.
 * `writeToParcel` and the `Parcel` constructor must handle the five fields in the same order and
 * with the same types. Any change to one side must be mirrored on the other, or every later field
 * is read from the wrong offset.
 */
package com.cyvano.vpn.sdk.model

import android.os.Parcel
import android.os.Parcelable

data class VpnAccountInfo(
    val accountEmail: String,
    val accountStatus: Int,
    val accountType: Int,
    val isRememberMe: Boolean,
    val subscriptionEnd: Long
): Parcelable {

    /**
     * Reads in write order: email, status, type, the remember-me flag, then subscription end.
     * `readString()!!` throws if the parcel holds a null string at that position.
     */
    constructor(source: Parcel) : this(
        accountEmail = source.readString()!!,
        accountStatus = source.readInt(),
        accountType = source.readInt(),
        isRememberMe = source.readInt() != 0,
        subscriptionEnd = source.readLong()
    )

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountEmail)
        dest.writeInt(accountStatus)
        dest.writeInt(accountType)
        dest.writeInt(if (isRememberMe) 1 else 0)
        dest.writeLong(subscriptionEnd)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VpnAccountInfo> = object : Parcelable.Creator<VpnAccountInfo> {
            // Delegates to the `Parcel` constructor, so reading follows that constructor's field
            // order.
            override fun createFromParcel(source: Parcel): VpnAccountInfo = VpnAccountInfo(source)

            override fun newArray(size: Int): Array<VpnAccountInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

}
