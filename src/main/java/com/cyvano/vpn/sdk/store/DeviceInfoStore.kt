/*
 * Gives the device a random UUID, created on first read and kept in SharedPreferences after that.
 */
package com.cyvano.vpn.sdk.store

import android.content.SharedPreferences

import com.cyvano.vpn.http.api.DeviceInfo

import java.util.UUID

import javax.inject.Inject

private const val UUID_KEY = "vpn:uuid:key"

class DeviceInfoStore @Inject constructor(
        private val sharedPreferences: SharedPreferences
) : DeviceInfo {
    override val uuid: String
        get() {
            val storedUUID = sharedPreferences.getString(UUID_KEY, null)
            // if our uuid doesn't exist yet, we will generate it
            if (storedUUID == null) {
                val generatedUUID = UUID.randomUUID().toString()
                // apply updates the in-memory preferences at once, so the next read in this
                // process returns this same UUID instead of generating another.
                sharedPreferences.edit().putString(UUID_KEY, generatedUUID).apply()
                return generatedUUID
            }
            return storedUUID
        }

}
