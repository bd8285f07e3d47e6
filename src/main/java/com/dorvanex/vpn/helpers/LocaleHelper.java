/*
 * Turns a region code into its country name in US English.
 */
package com.dorvanex.vpn.helpers;

import java.util.Locale;

public class LocaleHelper {

    public static String getCountryByCode(String code) {
        return new Locale("", code).getDisplayCountry(Locale.US);
    }
}
