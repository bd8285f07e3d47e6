/*
 * Dagger factory for VpnNotificationManager: get() builds a new manager with the Context its
 * provider returns at that moment, so nothing is cached between calls.
 */
package com.dorvanex.vpn.managers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VpnNotificationManager_Factory implements Factory<VpnNotificationManager> {
  private final Provider<Context> contextProvider;

  public VpnNotificationManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VpnNotificationManager get() {
    return new VpnNotificationManager(contextProvider.get());
  }

  /**
   * Static way to wrap a context provider in a factory.
   */
  public static Factory<VpnNotificationManager> create(Provider<Context> contextProvider) {
    return new VpnNotificationManager_Factory(contextProvider);
  }
}
