/*
 * Dagger factory for UpdateFavorite. get builds a new instance from the current GetDatabase and
 * FavoriteDao providers, and create wraps two providers into this factory.
 */
package com.cyvano.vpn.http.interactor.update;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.FavoriteDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateFavorite_Factory implements Factory<UpdateFavorite> {
  private final Provider<GetDatabase> getDatabaseProvider;

  private final Provider<FavoriteDao> favoriteDaoProvider;

  public UpdateFavorite_Factory(
      Provider<GetDatabase> getDatabaseProvider, Provider<FavoriteDao> favoriteDaoProvider) {
    this.getDatabaseProvider = getDatabaseProvider;
    this.favoriteDaoProvider = favoriteDaoProvider;
  }

  @Override
  public UpdateFavorite get() {
    return new UpdateFavorite(getDatabaseProvider.get(), favoriteDaoProvider.get());
  }

  public static Factory<UpdateFavorite> create(
      Provider<GetDatabase> getDatabaseProvider, Provider<FavoriteDao> favoriteDaoProvider) {
    return new UpdateFavorite_Factory(getDatabaseProvider, favoriteDaoProvider);
  }

  /**
   * Builds an UpdateFavorite directly from dependencies the caller already has, without providers.
   * It can call the package-private constructor because it is in the same package.
   */
  public static UpdateFavorite newUpdateFavorite(
      GetDatabase getDatabase, FavoriteDao favoriteDao) {
    return new UpdateFavorite(getDatabase, favoriteDao);
  }
}
