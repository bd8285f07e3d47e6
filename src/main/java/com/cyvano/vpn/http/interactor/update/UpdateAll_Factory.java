/*
 * Dagger factory for UpdateAll that holds providers for the database accessor, the API update
 * function and the GetPops interactor. Each call to get builds a new UpdateAll from one value
 * drawn from each provider.
 */
package com.cyvano.vpn.http.interactor.update;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.http.interactor.function.ApiUpdateFunction;
import com.cyvano.vpn.http.interactor.get.GetPops;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateAll_Factory implements Factory<UpdateAll> {
  private final Provider<GetDatabase> getDatabaseProvider;

  private final Provider<ApiUpdateFunction> apiUpdateFunctionProvider;

  private final Provider<GetPops> getPopsProvider;

  public UpdateAll_Factory(
      Provider<GetDatabase> getDatabaseProvider,
      Provider<ApiUpdateFunction> apiUpdateFunctionProvider,
      Provider<GetPops> getPopsProvider) {
    this.getDatabaseProvider = getDatabaseProvider;
    this.apiUpdateFunctionProvider = apiUpdateFunctionProvider;
    this.getPopsProvider = getPopsProvider;
  }

  @Override
  public UpdateAll get() {
    // Arguments follow the constructor's parameter order: database, update function, then pops.
    // Two calls to get produce two separate UpdateAll objects, which share dependencies only if
    // the providers return the same instances.
    return new UpdateAll(getDatabaseProvider.get(), apiUpdateFunctionProvider.get(), getPopsProvider.get());
  }

  public static Factory<UpdateAll> create(
      Provider<GetDatabase> getDatabaseProvider,
      Provider<ApiUpdateFunction> apiUpdateFunctionProvider,
      Provider<GetPops> getPopsProvider) {
    return new UpdateAll_Factory(getDatabaseProvider, apiUpdateFunctionProvider, getPopsProvider);
  }
}
