/*
 * Single-method callback, without arguments, signalling a country dialog dismissal.
 */
package com.dorvanex.vpn.listener;

public interface CountryDismissListener {

    public void onCountryDialogDismiss();

}
