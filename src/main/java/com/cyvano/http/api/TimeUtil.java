/*
 * Converts epoch milliseconds to a Calendar in the device's default time zone and locale.
 */
package com.cyvano.http.api;

import java.util.Calendar;

public final class TimeUtil {

  private TimeUtil() {
  }

  public static Calendar getCalendarFromEpoch(long millis) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(millis);
    return calendar;
  }
}
