/*
 * Immutable value that holds a required username and password, created through the nested Builder.
 * The setters store any value, build names every null field in one IllegalStateException, and the
 * private constructor checks each field for null again. equals and hashCode both use the two
 * fields, and equals accepts any VpnCredentialsAuthentication by reading its getters.
 */
package com.solrenex.ipvanish.vpn.api.auth;

import android.support.annotation.NonNull;

final class AutoValue_VpnCredentialsAuthentication extends VpnCredentialsAuthentication {

  private final String username;

  private final String password;

  private AutoValue_VpnCredentialsAuthentication(
      String username,
      String password) {
    if (username == null) {
      throw new NullPointerException("Null username");
    }
    this.username = username;
    if (password == null) {
      throw new NullPointerException("Null password");
    }
    this.password = password;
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
    return "VpnCredentialsAuthentication{"
        + "username=" + username + ", "
        + "password=" + password
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The comparison reads the other object's getters, so any VpnCredentialsAuthentication with
    // equal username and password strings is equal to this one.
    if (o instanceof VpnCredentialsAuthentication) {
      VpnCredentialsAuthentication that = (VpnCredentialsAuthentication) o;
      return (this.username.equals(that.getUsername()))
           && (this.password.equals(that.getPassword()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in a field hash, with int overflow wrapping.
    // For username "a" (hash 97), the first steps give 1000003 ^ 97 = 999970 before the next
    // multiply, so field order changes the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= username.hashCode();
    h$ *= 1000003;
    h$ ^= password.hashCode();
    return h$;
  }

  static final class Builder extends VpnCredentialsAuthentication.Builder {
    private String username;
    private String password;
    Builder() {
    }
    Builder(VpnCredentialsAuthentication source) {
      this.username = source.getUsername();
      this.password = source.getPassword();
    }
    @Override
    public VpnCredentialsAuthentication.Builder username(String username) {
      this.username = username;
      return this;
    }
    @Override
    public VpnCredentialsAuthentication.Builder password(String password) {
      this.password = password;
      return this;
    }
    @Override
    public VpnCredentialsAuthentication build() {
      // Missing names are collected with a leading space, so when both fields are unset the
      // message reads "Missing required properties: username password".
      String missing = "";
      if (this.username == null) {
        missing += " username";
      }
      if (this.password == null) {
        missing += " password";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_VpnCredentialsAuthentication(
          this.username,
          this.password);
    }
  }

}
