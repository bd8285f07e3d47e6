/*
 * Orders VPN pops by city name with case-sensitive String ordering, unlike the case-insensitive
 * city tie-break in PopCountryComparator.
 */
package com.dorvanex.vpn.comparators;

import com.cyvano.vpn.sdk.model.VpnPop;

import java.util.Comparator;

public class PopCityComparator implements Comparator<VpnPop> {
    @Override
    public int compare(VpnPop left, VpnPop right) {
        return left.getCity().compareTo(right.getCity());
    }
}
