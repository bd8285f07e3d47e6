/*
 * Stores the login pair in a private SharedPreferences file named "credentials"; LoginActivity
 * writes it after a successful login and ConnectionHelper reads it for each connection.
 */
package com.dorvanex.vpn.auth;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the username and password the user logged in with; the VPN connection authenticates with them.
 */
public class CredentialsManager {

    private static final String USERNAME = "username";
    private static final String PASSWORD = "password";

    private final SharedPreferences preferences;

    public CredentialsManager(Context context) {
        preferences = context.getSharedPreferences("credentials", Context.MODE_PRIVATE);
    }

    public void saveCredentials(String username, String password) {
        // apply writes to disk in the background, while the new values can be read from
        // preferences at once.
        preferences.edit().putString(USERNAME, username).putString(PASSWORD, password).apply();
    }

    public String getUsername() {
        // Null until credentials are saved, and again after clearCredentials.
        return preferences.getString(USERNAME, null);
    }

    public String getPassword() {
        return preferences.getString(PASSWORD, null);
    }

    public void clearCredentials() {
        preferences.edit().clear().apply();
    }
}
