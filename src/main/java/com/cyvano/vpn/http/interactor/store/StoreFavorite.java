/*
 * Package-private writer that saves a list of favorites through FavoriteDao once a database handle
 * is available. It signals completion with a Void emission instead of returning the data.
 */
package com.cyvano.vpn.http.interactor.store;

import android.support.annotation.NonNull;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.vpn.db.sqlite.dao.FavoriteDao;
import com.cyvano.vpn.models.Favorite;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

class StoreFavorite {

    private final GetDatabase getDatabase;
    private final FavoriteDao favoriteDao;

    @Inject
    StoreFavorite(GetDatabase getDatabase, FavoriteDao favoriteDao) {
        this.getDatabase = getDatabase;
        this.favoriteDao = favoriteDao;
    }

    public Observable<Void> execute(@NonNull final List<Favorite> favorites) {
        return getDatabase
                .execute()
                .map(new Func1<ISQLiteDatabase, Void>() {
                    @Override
                    public Void call(ISQLiteDatabase sqLiteDatabase) {
                        // The list is converted at write time, not at call time, so changes made
                        // to it before the database emits are included.
                        favoriteDao.storeItems(sqLiteDatabase, favorites.toArray(new Favorite[0]));
                        // RxJava 1 allows null items, so each write emits one null as its Void
                        // value.
                        return null;
                    }
                });
    }
}
