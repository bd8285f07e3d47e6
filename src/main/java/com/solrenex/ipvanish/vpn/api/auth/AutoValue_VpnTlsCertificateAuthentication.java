/*
 * Immutable value for certificate-based TLS authentication: an optional TLS certificate plus a
 * required auth cipher, key and certificate. The nested Builder accepts values without checking
 * them. build reports every missing required field at once, and the private constructor rejects
 * null for each of the three required fields. equals and hashCode treat the TLS certificate as
 * nullable and the other three fields as always present.
 */
package com.solrenex.ipvanish.vpn.api.auth;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

final class AutoValue_VpnTlsCertificateAuthentication extends VpnTlsCertificateAuthentication {

  private final String tlsCertificate;

  private final String authCipher;

  private final String key;

  private final String certificate;

  private AutoValue_VpnTlsCertificateAuthentication(
      @Nullable String tlsCertificate,
      String authCipher,
      String key,
      String certificate) {
    // tlsCertificate is stored without a null check because null is an allowed value for it.
    this.tlsCertificate = tlsCertificate;
    if (authCipher == null) {
      throw new NullPointerException("Null authCipher");
    }
    this.authCipher = authCipher;
    if (key == null) {
      throw new NullPointerException("Null key");
    }
    this.key = key;
    if (certificate == null) {
      throw new NullPointerException("Null certificate");
    }
    this.certificate = certificate;
  }

  @Nullable
  @Override
  public String getTlsCertificate() {
    return tlsCertificate;
  }

  @NonNull
  @Override
  public String getAuthCipher() {
    return authCipher;
  }

  @NonNull
  @Override
  public String getKey() {
    return key;
  }

  @NonNull
  @Override
  public String getCertificate() {
    return certificate;
  }

  @Override
  public String toString() {
    return "VpnTlsCertificateAuthentication{"
        + "tlsCertificate=" + tlsCertificate + ", "
        + "authCipher=" + authCipher + ", "
        + "key=" + key + ", "
        + "certificate=" + certificate
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VpnTlsCertificateAuthentication) {
      VpnTlsCertificateAuthentication that = (VpnTlsCertificateAuthentication) o;
      // A null tlsCertificate matches only another null one. The remaining fields are compared
      // with equals through the other object's getters, so any VpnTlsCertificateAuthentication
      // with the same four values is equal.
      return ((this.tlsCertificate == null) ? (that.getTlsCertificate() == null) : this.tlsCertificate.equals(that.getTlsCertificate()))
           && (this.authCipher.equals(that.getAuthCipher()))
           && (this.key.equals(that.getKey()))
           && (this.certificate.equals(that.getCertificate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null tlsCertificate contributes 0. Fields are folded in declaration order, each after a
    // multiply by 1000003, so two values that differ only in field placement still hash
    // differently.
    h$ ^= (tlsCertificate == null) ? 0 : tlsCertificate.hashCode();
    h$ *= 1000003;
    h$ ^= authCipher.hashCode();
    h$ *= 1000003;
    h$ ^= key.hashCode();
    h$ *= 1000003;
    h$ ^= certificate.hashCode();
    return h$;
  }

  static final class Builder extends VpnTlsCertificateAuthentication.Builder {
    private String tlsCertificate;
    private String authCipher;
    private String key;
    private String certificate;
    Builder() {
    }
    /**
     * Copies all four values from an existing instance, so setting a few fields and then calling
     * build gives a modified copy.
     */
    Builder(VpnTlsCertificateAuthentication source) {
      this.tlsCertificate = source.getTlsCertificate();
      this.authCipher = source.getAuthCipher();
      this.key = source.getKey();
      this.certificate = source.getCertificate();
    }
    /**
     * Setters store their argument as is, including null. A null in a required field is only
     * caught in build.
     */
    @Override
    public VpnTlsCertificateAuthentication.Builder tlsCertificate(@Nullable String tlsCertificate) {
      this.tlsCertificate = tlsCertificate;
      return this;
    }
    @Override
    public VpnTlsCertificateAuthentication.Builder authCipher(String authCipher) {
      this.authCipher = authCipher;
      return this;
    }
    @Override
    public VpnTlsCertificateAuthentication.Builder key(String key) {
      this.key = key;
      return this;
    }
    @Override
    public VpnTlsCertificateAuthentication.Builder certificate(String certificate) {
      this.certificate = certificate;
      return this;
    }
    @Override
    public VpnTlsCertificateAuthentication build() {
      // tlsCertificate is left out of this check because it may be null. If only key is unset, the
      // message is "Missing required properties: key".
      String missing = "";
      if (this.authCipher == null) {
        missing += " authCipher";
      }
      if (this.key == null) {
        missing += " key";
      }
      if (this.certificate == null) {
        missing += " certificate";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_VpnTlsCertificateAuthentication(
          this.tlsCertificate,
          this.authCipher,
          this.key,
          this.certificate);
    }
  }

}
