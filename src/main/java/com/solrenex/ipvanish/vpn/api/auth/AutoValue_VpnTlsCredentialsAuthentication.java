/*
 * Immutable value for TLS authentication with credentials: an optional TLS certificate plus a
 * required auth cipher, username and password. The nested Builder accepts values without checking
 * them. build reports every missing required field in one IllegalStateException, and the private
 * constructor rejects null for each of the three required fields. equals and hashCode treat the
 * TLS certificate as nullable and the other three fields as always present.
 */
package com.solrenex.ipvanish.vpn.api.auth;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

final class AutoValue_VpnTlsCredentialsAuthentication extends VpnTlsCredentialsAuthentication {

  private final String tlsCertificate;

  private final String authCipher;

  private final String username;

  private final String password;

  private AutoValue_VpnTlsCredentialsAuthentication(
      @Nullable String tlsCertificate,
      String authCipher,
      String username,
      String password) {
    // tlsCertificate is stored without a null check because null is an allowed value for it.
    this.tlsCertificate = tlsCertificate;
    if (authCipher == null) {
      throw new NullPointerException("Null authCipher");
    }
    this.authCipher = authCipher;
    if (username == null) {
      throw new NullPointerException("Null username");
    }
    this.username = username;
    if (password == null) {
      throw new NullPointerException("Null password");
    }
    this.password = password;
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
  public String getUsername() {
    return username;
  }

  @NonNull
  @Override
  public String getPassword() {
    return password;
  }

  @Override
  public String toString() {
    return "VpnTlsCredentialsAuthentication{"
        + "tlsCertificate=" + tlsCertificate + ", "
        + "authCipher=" + authCipher + ", "
        + "username=" + username + ", "
        + "password=" + password
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VpnTlsCredentialsAuthentication) {
      VpnTlsCredentialsAuthentication that = (VpnTlsCredentialsAuthentication) o;
      // A null tlsCertificate matches only another null one. authCipher, username and password are
      // compared with equals through the other object's getters, so any
      // VpnTlsCredentialsAuthentication with the same four values is equal.
      return ((this.tlsCertificate == null) ? (that.getTlsCertificate() == null) : this.tlsCertificate.equals(that.getTlsCertificate()))
           && (this.authCipher.equals(that.getAuthCipher()))
           && (this.username.equals(that.getUsername()))
           && (this.password.equals(that.getPassword()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null tlsCertificate contributes 0 here. Each later field is XORed in after another
    // multiply by 1000003, and int overflow simply wraps.
    h$ ^= (tlsCertificate == null) ? 0 : tlsCertificate.hashCode();
    h$ *= 1000003;
    h$ ^= authCipher.hashCode();
    h$ *= 1000003;
    h$ ^= username.hashCode();
    h$ *= 1000003;
    h$ ^= password.hashCode();
    return h$;
  }

  static final class Builder extends VpnTlsCredentialsAuthentication.Builder {
    private String tlsCertificate;
    private String authCipher;
    private String username;
    private String password;
    Builder() {
    }
    /**
     * Copies all four values from an existing instance, so changing some fields and then calling
     * build gives a modified copy.
     */
    Builder(VpnTlsCredentialsAuthentication source) {
      this.tlsCertificate = source.getTlsCertificate();
      this.authCipher = source.getAuthCipher();
      this.username = source.getUsername();
      this.password = source.getPassword();
    }
    /**
     * Setters store their argument as is, including null. A null in a required field is only
     * caught in build.
     */
    @Override
    public VpnTlsCredentialsAuthentication.Builder tlsCertificate(@Nullable String tlsCertificate) {
      this.tlsCertificate = tlsCertificate;
      return this;
    }
    @Override
    public VpnTlsCredentialsAuthentication.Builder authCipher(String authCipher) {
      this.authCipher = authCipher;
      return this;
    }
    @Override
    public VpnTlsCredentialsAuthentication.Builder username(String username) {
      this.username = username;
      return this;
    }
    @Override
    public VpnTlsCredentialsAuthentication.Builder password(String password) {
      this.password = password;
      return this;
    }
    @Override
    public VpnTlsCredentialsAuthentication build() {
      // tlsCertificate is not checked here because it may be null. With username and password
      // unset, the message reads "Missing required properties: username password".
      String missing = "";
      if (this.authCipher == null) {
        missing += " authCipher";
      }
      if (this.username == null) {
        missing += " username";
      }
      if (this.password == null) {
        missing += " password";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_VpnTlsCredentialsAuthentication(
          this.tlsCertificate,
          this.authCipher,
          this.username,
          this.password);
    }
  }

}
