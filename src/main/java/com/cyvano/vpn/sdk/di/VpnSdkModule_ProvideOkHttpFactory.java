/*
 * Hands out the OkHttpClient built by VpnSdkModule.provideOkHttp, calling that method anew on each
 * get. Whether callers share one client depends on that method.
 */
package com.cyvano.vpn.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class VpnSdkModule_ProvideOkHttpFactory implements Factory<OkHttpClient> {
  private final VpnSdkModule module;

  public VpnSdkModule_ProvideOkHttpFactory(VpnSdkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // A null client is rejected with a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideOkHttp(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(VpnSdkModule module) {
    return new VpnSdkModule_ProvideOkHttpFactory(module);
  }
}
