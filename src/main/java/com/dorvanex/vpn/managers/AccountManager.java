/*
 * Decides whether a user counts as signed in and signs them out, pairing the SDK's session state
 * with the credentials held by the injected CredentialsManager.
 */
package com.dorvanex.vpn.managers;

import com.dorvanex.vpn.ConsumerVpnApplication;
import com.dorvanex.vpn.auth.CredentialsManager;

import javax.inject.Inject;

public class AccountManager {

    private final CredentialsManager credentialsManager;

    @Inject
    public AccountManager(CredentialsManager credentialsManager) {
        this.credentialsManager = credentialsManager;
    }

    /**
     * The SDK's session alone is not enough: connecting needs the stored credentials too.
     */
    public boolean isLoggedIn() {
        return ConsumerVpnApplication.getVpnSdk().isUserLoggedIn()
                && credentialsManager.getUsername() != null;
    }

    /**
     * Ends both things that isLoggedIn checks: the SDK session first, then the stored credentials.
     */
    public void logout() {
        ConsumerVpnApplication.getVpnSdk().logout();
        credentialsManager.clearCredentials();
    }
}
