/*
 * Dagger factory that creates a new UpdateProtocols on each get, supplying the StoreProtocols from
 * its provider. The static create method wraps a provider into this factory.
 */
package com.cyvano.vpn.http.interactor.update;

import com.cyvano.vpn.http.interactor.store.StoreProtocols;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateProtocols_Factory implements Factory<UpdateProtocols> {
  private final Provider<StoreProtocols> storeProtocolsProvider;

  public UpdateProtocols_Factory(Provider<StoreProtocols> storeProtocolsProvider) {
    this.storeProtocolsProvider = storeProtocolsProvider;
  }

  @Override
  public UpdateProtocols get() {
    return new UpdateProtocols(storeProtocolsProvider.get());
  }

  public static Factory<UpdateProtocols> create(Provider<StoreProtocols> storeProtocolsProvider) {
    return new UpdateProtocols_Factory(storeProtocolsProvider);
  }
}
