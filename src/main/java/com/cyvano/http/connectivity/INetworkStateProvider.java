package com.cyvano.http.connectivity;

/**
 * Gives a simplified network state: 1 when connected, 2 otherwise.
 */
public interface INetworkStateProvider {

  int getSimplifiedNetworkState();
}
