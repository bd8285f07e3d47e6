/*
 * Dagger factory that builds a new ServerJoinToPopJoinFunction around a GetPops taken from its
 * provider on every get call.
 */
package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.http.interactor.get.GetPops;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerJoinToPopJoinFunction_Factory implements Factory<ServerJoinToPopJoinFunction> {
  private final Provider<GetPops> getPopsProvider;

  public ServerJoinToPopJoinFunction_Factory(Provider<GetPops> getPopsProvider) {
    this.getPopsProvider = getPopsProvider;
  }

  @Override
  public ServerJoinToPopJoinFunction get() {
    // GetPops is fetched at this moment, not when the factory is created.
    return new ServerJoinToPopJoinFunction(getPopsProvider.get());
  }

  public static Factory<ServerJoinToPopJoinFunction> create(Provider<GetPops> getPopsProvider) {
    return new ServerJoinToPopJoinFunction_Factory(getPopsProvider);
  }
}
