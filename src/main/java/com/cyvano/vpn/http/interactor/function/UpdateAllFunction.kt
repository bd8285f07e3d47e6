/*
 * Serves as an RxJava Func2 that writes fetched protocols and servers to the database through four
 * update streams and returns true once they finish.
 */
package com.cyvano.vpn.http.interactor.function

import com.cyvano.vpn.http.api.model.json.JsonProtocol
import com.cyvano.vpn.http.api.model.json.JsonServer
import com.cyvano.vpn.http.interactor.update.UpdateDatabase

import javax.inject.Inject

import rx.Observable
import rx.functions.Func2

class UpdateAllFunction @Inject constructor(
        private val updateDatabase: UpdateDatabase) : Func2<List<JsonProtocol>, List<JsonServer>, Boolean> {

    override fun call(protocols: List<JsonProtocol>, servers: List<JsonServer>): Boolean {

        // Merged, the updates may interleave; toBlocking().last() holds this thread until all
        // complete and throws if none emits.
        Observable.merge(
                updateDatabase.updateProtocols(protocols),
                updateDatabase.updateServers(servers),
                updateDatabase.updatePops(servers),
                updateDatabase.updateCapacities(servers)
        )
                .toBlocking()
                .last()

        return true
    }

}
