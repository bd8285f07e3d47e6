/*
 * Supplies a GeoInfo by passing a GeoInfoStore, fetched from its Provider on each get, to
 * VpnSdkModule.provideGeoInfo. Nothing is resolved when the factory is built.
 */
package com.cyvano.vpn.sdk.di;

import com.cyvano.vpn.http.api.GeoInfo;
import com.cyvano.vpn.sdk.store.GeoInfoStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VpnSdkModule_ProvideGeoInfoFactory implements Factory<GeoInfo> {
  private final VpnSdkModule module;

  private final Provider<GeoInfoStore> geoInfoStoreProvider;

  public VpnSdkModule_ProvideGeoInfoFactory(
      VpnSdkModule module,
      Provider<GeoInfoStore> geoInfoStoreProvider) {
    this.module = module;
    this.geoInfoStoreProvider = geoInfoStoreProvider;
  }

  @Override
  public GeoInfo get() {
    // The store is fetched before the module method runs; a null GeoInfo throws a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideGeoInfo(geoInfoStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GeoInfo> create(
      VpnSdkModule module,
      Provider<GeoInfoStore> geoInfoStoreProvider) {
    return new VpnSdkModule_ProvideGeoInfoFactory(module, geoInfoStoreProvider);
  }
}
