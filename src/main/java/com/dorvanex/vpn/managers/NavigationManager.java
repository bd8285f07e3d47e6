/*
 * Opens the login, country list, pop list and settings screens from the calling activity, each
 * with a plain explicit intent that carries no extras or flags.
 */
package com.dorvanex.vpn.managers;

import android.app.Activity;
import android.content.Intent;

import com.dorvanex.vpn.activities.CountryListActivity;
import com.dorvanex.vpn.activities.LoginActivity;
import com.dorvanex.vpn.activities.PopListActivity;
import com.dorvanex.vpn.activities.SettingsActivity;

public class NavigationManager {

    public void showLogin(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    public void showCountries(Activity activity) {
        activity.startActivity(new Intent(activity, CountryListActivity.class));
    }

    /**
     * Opens PopListActivity; like the other methods it passes no data, so the screen starts the
     * same way on every call.
     */
    public void showCities(Activity activity) {
        activity.startActivity(new Intent(activity, PopListActivity.class));
    }

    public void showSettings(Activity activity) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }
}
