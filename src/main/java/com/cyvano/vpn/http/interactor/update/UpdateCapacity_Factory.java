/*
 * Dagger factory that creates a new UpdateCapacity on each get, passing it the StoreCapacity from
 * the provider it holds. The static create method wraps a provider into this factory.
 */
package com.cyvano.vpn.http.interactor.update;

import com.cyvano.vpn.http.interactor.store.StoreCapacity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateCapacity_Factory implements Factory<UpdateCapacity> {
  private final Provider<StoreCapacity> storeCapacityProvider;

  public UpdateCapacity_Factory(Provider<StoreCapacity> storeCapacityProvider) {
    this.storeCapacityProvider = storeCapacityProvider;
  }

  @Override
  public UpdateCapacity get() {
    return new UpdateCapacity(storeCapacityProvider.get());
  }

  public static Factory<UpdateCapacity> create(Provider<StoreCapacity> storeCapacityProvider) {
    return new UpdateCapacity_Factory(storeCapacityProvider);
  }
}
