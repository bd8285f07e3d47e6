/*
 * Dagger factory that builds a new ServerToServerJoinFunction around a GetServers taken from its
 * provider on every get call.
 */
package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.http.interactor.get.GetServers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerToServerJoinFunction_Factory implements Factory<ServerToServerJoinFunction> {
  private final Provider<GetServers> getServersProvider;

  public ServerToServerJoinFunction_Factory(Provider<GetServers> getServersProvider) {
    this.getServersProvider = getServersProvider;
  }

  @Override
  public ServerToServerJoinFunction get() {
    // GetServers is fetched at this moment, not when the factory is created.
    return new ServerToServerJoinFunction(getServersProvider.get());
  }

  public static Factory<ServerToServerJoinFunction> create(Provider<GetServers> getServersProvider) {
    return new ServerToServerJoinFunction_Factory(getServersProvider);
  }
}
