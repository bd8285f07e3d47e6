package com.cyvano.vpn.http.api.login

import com.cyvano.http.api.TimeUtil
import java.util.Calendar

private const val HOURS_BEFORE_EXPIRED_TOKEN = 72

fun isTokenValid(expirationEpoch: Long): Boolean {
    // expirationEpoch is in seconds, so we need to convert it to milliseconds for our TimeUtil class
    val tokenExpiry: Calendar = TimeUtil.getCalendarFromEpoch(expirationEpoch * 1000L)

    // Despite the name, this is 72 hours ahead.
    val oneDayFromNow: Calendar = Calendar.getInstance()
    oneDayFromNow.add(Calendar.HOUR_OF_DAY, HOURS_BEFORE_EXPIRED_TOKEN)

    // True when the expiry falls after the point 72 hours from now.
    return tokenExpiry.after(oneDayFromNow)
}
