package com.solrenex.ipvanish.vpn.api.auth;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Shared by both TLS authentication types. The cipher is always required, but the TLS certificate
 * may be absent.
 */
public interface ITlsCertificateAuthentication {

    String AUTH_CIPHER_MD5 = "MD5";
    String AUTH_CIPHER_SHA1 = "SHA1";
    String AUTH_CIPHER_SHA256 = "SHA256";

    /**
     * Get the HMAC authentication cipher
     *
     * @return the auth cipher
     */
    @NonNull
    String getAuthCipher();

    /**
     * Get the TLS certificate if necessary
     *
     * @return The TLS certificate or null
     */
    @Nullable
    String getTlsCertificate();

}
