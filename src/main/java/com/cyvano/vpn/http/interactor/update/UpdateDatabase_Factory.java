/*
 * Dagger factory for UpdateDatabase that turns each of its four interactor providers into a Lazy
 * when it builds an instance. Besides the usual create and get, newUpdateDatabase builds an
 * UpdateDatabase directly from Lazy values the caller already holds.
 */
package com.cyvano.vpn.http.interactor.update;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateDatabase_Factory implements Factory<UpdateDatabase> {
  private final Provider<UpdateServers> updateServersLazyProvider;

  private final Provider<UpdatePops> updatePopsLazyProvider;

  private final Provider<UpdateProtocols> updateProtocolsLazyProvider;

  private final Provider<UpdateCapacity> updateCapacityLazyProvider;

  public UpdateDatabase_Factory(
      Provider<UpdateServers> updateServersLazyProvider,
      Provider<UpdatePops> updatePopsLazyProvider,
      Provider<UpdateProtocols> updateProtocolsLazyProvider,
      Provider<UpdateCapacity> updateCapacityLazyProvider) {
    this.updateServersLazyProvider = updateServersLazyProvider;
    this.updatePopsLazyProvider = updatePopsLazyProvider;
    this.updateProtocolsLazyProvider = updateProtocolsLazyProvider;
    this.updateCapacityLazyProvider = updateCapacityLazyProvider;
  }

  @Override
  public UpdateDatabase get() {
    // DoubleCheck.lazy wraps each provider so that the interactor is created on the first Lazy.get
    // and cached for later calls. A new set of Lazy wrappers is made on every get, so separate
    // UpdateDatabase objects share no cached interactors unless the providers themselves hand out
    // shared instances.
    return new UpdateDatabase(
        DoubleCheck.lazy(updateServersLazyProvider),
        DoubleCheck.lazy(updatePopsLazyProvider),
        DoubleCheck.lazy(updateProtocolsLazyProvider),
        DoubleCheck.lazy(updateCapacityLazyProvider));
  }

  public static Factory<UpdateDatabase> create(
      Provider<UpdateServers> updateServersLazyProvider,
      Provider<UpdatePops> updatePopsLazyProvider,
      Provider<UpdateProtocols> updateProtocolsLazyProvider,
      Provider<UpdateCapacity> updateCapacityLazyProvider) {
    return new UpdateDatabase_Factory(
        updateServersLazyProvider,
        updatePopsLazyProvider,
        updateProtocolsLazyProvider,
        updateCapacityLazyProvider);
  }

  /**
   * Skips the provider wrapping and passes the given Lazy objects through unchanged, in
   * constructor order.
   */
  public static UpdateDatabase newUpdateDatabase(
      Lazy<UpdateServers> updateServersLazy,
      Lazy<UpdatePops> updatePopsLazy,
      Lazy<UpdateProtocols> updateProtocolsLazy,
      Lazy<UpdateCapacity> updateCapacityLazy) {
    return new UpdateDatabase(
        updateServersLazy, updatePopsLazy, updateProtocolsLazy, updateCapacityLazy);
  }
}
