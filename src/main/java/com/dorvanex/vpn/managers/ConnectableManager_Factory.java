/*
 * Supplies ConnectableManager instances for Dagger. Each get call reads a Context from the stored
 * provider and constructs a fresh ConnectableManager with it. The static create method is
 * equivalent to the constructor.
 */
package com.dorvanex.vpn.managers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectableManager_Factory implements Factory<ConnectableManager> {
  private final Provider<Context> contextProvider;

  public ConnectableManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectableManager get() {
    return new ConnectableManager(contextProvider.get());
  }

  public static Factory<ConnectableManager> create(Provider<Context> contextProvider) {
    return new ConnectableManager_Factory(contextProvider);
  }
}
