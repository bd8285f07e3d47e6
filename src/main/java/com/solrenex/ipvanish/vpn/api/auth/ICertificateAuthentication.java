package com.solrenex.ipvanish.vpn.api.auth;

import android.support.annotation.NonNull;

/**
 * Key and certificate pair; both getters are declared never to return null.
 */
public interface ICertificateAuthentication {

    /**
     * Get the key
     *
     * @return the key
     */
    @NonNull
    String getKey();

    /**
     * Get the certificate
     *
     * @return the certificate
     */
    @NonNull
    String getCertificate();
}
