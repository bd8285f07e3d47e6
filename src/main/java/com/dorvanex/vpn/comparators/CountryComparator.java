/*
 * Orders Country objects ascending by the natural ordering of their country codes; a null left
 * code throws.
 */
package com.dorvanex.vpn.comparators;

import com.dorvanex.vpn.models.Country;

import java.util.Comparator;

public class CountryComparator implements Comparator<Country> {
    @Override
    public int compare(Country left, Country right) {
        return left.getCountryCode().compareTo(right.getCountryCode());
    }
}
