/*
 * Immutable value holding an overall VPN state code and a string-resource ID describing it in
 * detail, with value equality over both ints. Within this file, the private constructor is called
 * only from the nested Builder's build(), which rejects unset fields. A Builder made from an
 * existing state copies both values, so it can be built again at once.
 */
package com.solrenex.ipvanish.vpn.api.service;

import android.support.annotation.StringRes;

final class AutoValue_OpenVpnState extends OpenVpnState {

  private final int vpnState;

  private final int detailedState;

  private AutoValue_OpenVpnState(
      int vpnState,
      @StringRes int detailedState) {
    this.vpnState = vpnState;
    this.detailedState = detailedState;
  }

  @Override
  public int getVpnState() {
    return vpnState;
  }

  @StringRes
  @Override
  public int getDetailedState() {
    return detailedState;
  }

  @Override
  public String toString() {
    return "OpenVpnState{"
        + "vpnState=" + vpnState
        + ", detailedState=" + detailedState
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the getters, so any OpenVpnState with the same two ints counts as equal,
    // whatever its concrete class.
    if (o instanceof OpenVpnState) {
      OpenVpnState that = (OpenVpnState) o;
      return (this.vpnState == that.getVpnState())
           && (this.detailedState == that.getDetailedState());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply-and-xor over both fields, consistent with equals: states with equal fields always
    // produce the same hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= vpnState;
    h$ *= 1000003;
    h$ ^= detailedState;
    return h$;
  }

  static final class Builder extends OpenVpnState.Builder {
    /**
     * Boxed so that null can mark a property that was never set; build() checks for this.
     */
    private Integer vpnState;
    private Integer detailedState;
    Builder() {
    }
    Builder(OpenVpnState source) {
      this.vpnState = source.getVpnState();
      this.detailedState = source.getDetailedState();
    }
    @Override
    public OpenVpnState.Builder vpnState(int vpnState) {
      this.vpnState = vpnState;
      return this;
    }
    @Override
    public OpenVpnState.Builder detailedState(@StringRes int detailedState) {
      this.detailedState = detailedState;
      return this;
    }
    @Override
    public OpenVpnState build() {
      // Names every missing property, e.g. a builder with neither set throws "Missing required
      // properties: vpnState detailedState".
      String missing = "";
      if (vpnState == null) {
        missing += " vpnState";
      }
      if (detailedState == null) {
        missing += " detailedState";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_OpenVpnState(
          vpnState,
          detailedState);
    }
  }

}
