/*
 * Orders VPN pops by country, then by city ignoring case, so pops sharing a country list
 * alphabetically by city, e.g. "boston" before "Chicago".
 */
package com.dorvanex.vpn.comparators;

import com.cyvano.vpn.sdk.model.VpnPop;

import java.util.Comparator;

public class PopCountryComparator implements Comparator<VpnPop> {

    @Override
    public int compare(VpnPop left, VpnPop right) {
        int initialCompare = left.getCountry().compareTo(right.getCountry());
        if (initialCompare == 0) {
            return left.getCity().compareToIgnoreCase(right.getCity());
        }
        return initialCompare;
    }
}
