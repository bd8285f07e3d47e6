/*
 * Writes one Favorite to the database once the database Observable emits, using FavoriteDao for
 * the write.
 */
package com.cyvano.vpn.http.interactor.update;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.vpn.db.sqlite.dao.FavoriteDao;
import com.cyvano.vpn.models.Favorite;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class UpdateFavorite {
    private final GetDatabase getDatabase;
    private final FavoriteDao favoriteDao;

    @Inject
    UpdateFavorite(GetDatabase getDatabase, FavoriteDao favoriteDao) {
        this.getDatabase = getDatabase;
        this.favoriteDao = favoriteDao;
    }

    public Observable<Favorite> updateFavorite(final Favorite favorite) {
        return getDatabase.execute().flatMap(new Func1<ISQLiteDatabase, Observable<Favorite>>() {
            @Override
            public Observable<Favorite> call(ISQLiteDatabase db) {
                // The DAO update runs inside flatMap for each database emitted, and subscribers
                // receive the DAO's return value, not the argument.
                return Observable.just(favoriteDao.update(db, favorite));
            }
        });
    }
}
