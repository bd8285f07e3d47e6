/*
 * Single-method callback receiving the Country passed to onCountryClick.
 */
package com.dorvanex.vpn.listener;

import com.dorvanex.vpn.models.Country;

public interface CountryClickListener {

    public void onCountryClick(Country country);

}
