/*
 * Converts the platform's active network info into the integer state that RequestExecutorFunction
 * compares against 2 to detect that no network is available.
 */
package com.cyvano.http.connectivity;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresPermission;

/**
 * Reports a simplified network connectivity state: 1 when connected, 2 otherwise.
 */
public class ConnectivityNetworkStateProvider implements INetworkStateProvider {

  /**
   * Stored once. Every state query reads it again, so the result reflects the network at call
   * time.
   */
  private final ConnectivityManager connectivityManager;

  public ConnectivityNetworkStateProvider(@NonNull ConnectivityManager connectivityManager) {
    this.connectivityManager = connectivityManager;
  }

  @RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
  @Override
  public int getSimplifiedNetworkState() {
    // getActiveNetworkInfo returns null when there is no default network, which the next check
    // handles.
    NetworkInfo networkInfo = this.connectivityManager.getActiveNetworkInfo();

    if (networkInfo == null) {
      return 2;
    }

    // Only CONNECTED yields 1. CONNECTING, SUSPENDED, DISCONNECTING, DISCONNECTED and UNKNOWN all
    // fall to the default, so a network that is still coming up counts as unavailable.
    switch (networkInfo.getState()) {
      case CONNECTED:
        return 1;
      default:
        return 2;
    }
  }
}
