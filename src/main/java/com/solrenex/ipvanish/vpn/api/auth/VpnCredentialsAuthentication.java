package com.solrenex.ipvanish.vpn.api.auth;

/**
 * Class for holding credentials for authentication with a VPN
 */
public abstract class VpnCredentialsAuthentication implements ICredentialsAuthentication {

    /**
     * Each call returns a new empty builder. build() throws IllegalStateException unless both
     * username and password were set.
     */
    public static VpnCredentialsAuthentication.Builder builder() {
        return new AutoValue_VpnCredentialsAuthentication.Builder();
    }

    public static abstract class Builder {

        /**
         * Set the VPN username for authentication
         *
         * @param username the VPN username
         * @return the builder
         */
        public abstract Builder username(String username);

        /**
         * Set the VPN password for authentication
         *
         * @param password the VPN password
         * @return the builder
         */
        public abstract Builder password(String password);

        /**
         * Build the {@link VpnCredentialsAuthentication}
         *
         * @return the {@link VpnCredentialsAuthentication}
         */
        public abstract VpnCredentialsAuthentication build();
    }
}
