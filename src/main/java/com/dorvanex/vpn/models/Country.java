/*
 * Wraps a country code and turns it into a display name through LocaleHelper on every getName
 * call; nothing is cached.
 */
package com.dorvanex.vpn.models;

import com.dorvanex.vpn.helpers.LocaleHelper;

public class Country {

    private final String countryCode;

    public Country(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getName() {
        return LocaleHelper.getCountryByCode(countryCode);
    }
}
