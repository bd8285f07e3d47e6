/*
 * Dagger factory that builds a new ServerToPopJoinFunction around a GetPops taken from its
 * provider on every get call.
 */
package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.http.interactor.get.GetPops;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerToPopJoinFunction_Factory implements Factory<ServerToPopJoinFunction> {
  private final Provider<GetPops> getPopsProvider;

  public ServerToPopJoinFunction_Factory(Provider<GetPops> getPopsProvider) {
    this.getPopsProvider = getPopsProvider;
  }

  @Override
  public ServerToPopJoinFunction get() {
    // GetPops is fetched at this moment, not when the factory is created.
    return new ServerToPopJoinFunction(getPopsProvider.get());
  }

  public static Factory<ServerToPopJoinFunction> create(Provider<GetPops> getPopsProvider) {
    return new ServerToPopJoinFunction_Factory(getPopsProvider);
  }
}
