package com.solrenex.ipvanish.vpn.api.auth;

/**
 * Class for holding tls/certificate/key credentials for authentication with a VPN
 */
public abstract class VpnTlsCertificateAuthentication implements ITlsCertificateAuthentication, ICertificateAuthentication {

    /**
     * Each call returns a new empty builder. authCipher, key and certificate must be set before
     * build(), but tlsCertificate may stay unset.
     */
    public static VpnTlsCertificateAuthentication.Builder builder() {
        return new AutoValue_VpnTlsCertificateAuthentication.Builder();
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
         * Set the private key
         *
         * @param key  the key
         * @return the builder
         */
        public abstract Builder key(String key);

        /**
         * Set the certificate
         *
         * @param certificate the certificate
         * @return the builder
         */
        public abstract Builder certificate(String certificate);

        /**
         * Build the {@link VpnTlsCertificateAuthentication}
         *
         * @return the {@link VpnTlsCertificateAuthentication}
         */
        public abstract VpnTlsCertificateAuthentication build();
    }
}
