/*
 * Dagger factory for the package-private StoreFavorite. Each get() builds one instance from the
 * GetDatabase and FavoriteDao providers.
 */
package com.cyvano.vpn.http.interactor.store;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.FavoriteDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreFavorite_Factory implements Factory<StoreFavorite> {
  private final Provider<GetDatabase> getDatabaseProvider;

  private final Provider<FavoriteDao> favoriteDaoProvider;

  public StoreFavorite_Factory(
      Provider<GetDatabase> getDatabaseProvider, Provider<FavoriteDao> favoriteDaoProvider) {
    this.getDatabaseProvider = getDatabaseProvider;
    this.favoriteDaoProvider = favoriteDaoProvider;
  }

  @Override
  public StoreFavorite get() {
    // The arguments follow the constructor's order, database then DAO; the types differ, so
    // swapping them would not compile.
    return new StoreFavorite(getDatabaseProvider.get(), favoriteDaoProvider.get());
  }

  public static Factory<StoreFavorite> create(
      Provider<GetDatabase> getDatabaseProvider, Provider<FavoriteDao> favoriteDaoProvider) {
    return new StoreFavorite_Factory(getDatabaseProvider, favoriteDaoProvider);
  }

  /** Proxies {@link StoreFavorite#StoreFavorite(GetDatabase, FavoriteDao)}. */
  public static StoreFavorite newStoreFavorite(GetDatabase getDatabase, FavoriteDao favoriteDao) {
    // Builds a StoreFavorite directly from dependencies that are already in hand, without going
    // through the providers.
    return new StoreFavorite(getDatabase, favoriteDao);
  }
}
