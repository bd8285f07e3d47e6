/*
 * Dagger factory that builds a new GetProtocols on every get() call. Each call pulls a GetDatabase
 * and a ProtocolDao from their providers, so scoping depends on those providers and not on this
 * class.
 */
package com.cyvano.vpn.http.interactor.get;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.ProtocolDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProtocols_Factory implements Factory<GetProtocols> {
  private final Provider<GetDatabase> getDatabaseProvider;

  private final Provider<ProtocolDao> protocolDaoProvider;

  public GetProtocols_Factory(
      Provider<GetDatabase> getDatabaseProvider, Provider<ProtocolDao> protocolDaoProvider) {
    this.getDatabaseProvider = getDatabaseProvider;
    this.protocolDaoProvider = protocolDaoProvider;
  }

  @Override
  public GetProtocols get() {
    // The argument order must match the GetProtocols constructor: database first, DAO second.
    return new GetProtocols(getDatabaseProvider.get(), protocolDaoProvider.get());
  }

  public static Factory<GetProtocols> create(
      Provider<GetDatabase> getDatabaseProvider, Provider<ProtocolDao> protocolDaoProvider) {
    return new GetProtocols_Factory(getDatabaseProvider, protocolDaoProvider);
  }

  /** Proxies {@link GetProtocols#GetProtocols(GetDatabase, ProtocolDao)}. */
  public static GetProtocols newGetProtocols(GetDatabase getDatabase, ProtocolDao protocolDao) {
    // This public method is in the same package, so it can call the package-private constructor
    // and build an instance from dependencies that are already in hand.
    return new GetProtocols(getDatabase, protocolDao);
  }
}
