package com.dorvanex.vpn.helpers;

import java.util.Locale;

public class LocaleHelper {

    public static String getCountryByCode(String code) {
        Locale loc = new Locale("", code);
        // Gives English names whatever the device locale; a null code throws.
        return loc.getDisplayCountry(Locale.US);
    }
}
