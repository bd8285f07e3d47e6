package com.solrenex.ipvanish.vpn.api.auth;

import android.support.annotation.NonNull;

/**
 * Username and password for a VPN login; both getters are declared never to return null.
 */
public interface ICredentialsAuthentication {

    /**
     * Get the username for the VPN
     *
     * @return the VPN username
     */
    @NonNull
    String getUsername();

    /**
     * Get the password for the VPN
     *
     * @return the VPN password
     */
    @NonNull
    String getPassword();
}
