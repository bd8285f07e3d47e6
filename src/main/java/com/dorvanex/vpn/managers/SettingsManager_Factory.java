/*
 * Each get call constructs a new SettingsManager around the Context the stored provider returns at
 * that moment. The factory keeps only that provider and never a SettingsManager.
 */
package com.dorvanex.vpn.managers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsManager_Factory implements Factory<SettingsManager> {
  private final Provider<Context> contextProvider;

  public SettingsManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsManager get() {
    return new SettingsManager(contextProvider.get());
  }

  public static Factory<SettingsManager> create(Provider<Context> contextProvider) {
    return new SettingsManager_Factory(contextProvider);
  }
}
