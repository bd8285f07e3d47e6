package com.solrenex.ipvanish.vpn.api.auth;

/**
 * Class for holding credentials for authentication with a VPN via TLS
 */
public abstract class VpnTlsCredentialsAuthentication implements ITlsCertificateAuthentication, ICredentialsAuthentication {

    /**
     * Each call returns a new empty builder. authCipher, username and password must be set before
     * build(), but tlsCertificate may stay unset.
     */
    public static VpnTlsCredentialsAuthentication.Builder builder() {
        return new AutoValue_VpnTlsCredentialsAuthentication.Builder();
    }

    /**
     * Setters return the builder so calls chain; setting a property twice keeps the last value.
     */
    public static abstract class Builder {
        /**
         * Set the HMAC authentication cipher
         *
         * @param authCipher the auth cipher
         * @return the builder
         */
        public abstract Builder authCipher(String authCipher);

        /**
         * Set the VPN TLS certificate
         *
         * @param tlsCertificate the certificate or null
         * @return the builder
         */
        public abstract Builder tlsCertificate(String tlsCertificate);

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
         * Build the {@link VpnTlsCredentialsAuthentication}
         *
         * @return the {@link VpnTlsCredentialsAuthentication}
         */
        public abstract VpnTlsCredentialsAuthentication build();
    }
}
