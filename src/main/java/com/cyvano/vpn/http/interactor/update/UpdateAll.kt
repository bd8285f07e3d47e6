package com.cyvano.vpn.http.interactor.update

import com.cyvano.db.sqlite.GetDatabase
import com.cyvano.vpn.http.interactor.function.ApiUpdateFunction
import com.cyvano.vpn.http.interactor.get.GetPops

import javax.inject.Inject

import rx.Observable

/**
 * Command that performs an update of all vpn data
 */
class UpdateAll @Inject constructor(
        private val getDatabase: GetDatabase,
        private val apiUpdateFunction: ApiUpdateFunction,
        private val getPops: GetPops) {

    /**
     * Unlike updateAllIfEmpty, this always runs the API update, whatever is already stored.
     */
    fun updateAll(): Observable<Boolean> {
        return getDatabase.execute()
                .flatMap(apiUpdateFunction)
    }

    /**
     * The filter drops a non-empty pop list, so when any pop is stored this completes without
     * emitting. Only an empty pop table leads to the API update.
     */
    fun updateAllIfEmpty(): Observable<Boolean> {
        return getPops.allPops
                .toList()
                .filter { it.isEmpty() } // basically, check to see if we have no items in the db
                .flatMap {
                    return@flatMap getDatabase.execute()
                }
                .flatMap(apiUpdateFunction)
    }

}
