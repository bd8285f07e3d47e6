/*
 * Dagger factory that builds a StoreProtocols on each get() call, pulling a ProtocolDao and a
 * GetDatabase from their providers each time.
 */
package com.cyvano.vpn.http.interactor.store;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.ProtocolDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreProtocols_Factory implements Factory<StoreProtocols> {
  private final Provider<ProtocolDao> protocolDaoProvider;

  private final Provider<GetDatabase> getDatabaseProvider;

  public StoreProtocols_Factory(
      Provider<ProtocolDao> protocolDaoProvider, Provider<GetDatabase> getDatabaseProvider) {
    this.protocolDaoProvider = protocolDaoProvider;
    this.getDatabaseProvider = getDatabaseProvider;
  }

  @Override
  public StoreProtocols get() {
    // The DAO comes first because the StoreProtocols constructor takes it first; the provider
    // fields are stored in the same order.
    return new StoreProtocols(protocolDaoProvider.get(), getDatabaseProvider.get());
  }

  public static Factory<StoreProtocols> create(
      Provider<ProtocolDao> protocolDaoProvider, Provider<GetDatabase> getDatabaseProvider) {
    return new StoreProtocols_Factory(protocolDaoProvider, getDatabaseProvider);
  }
}
