/*
 * Derives a maintenance status for a server from its scheduled maintenance time, storing a copy
 * with an updated maintenance flag first. It also checks whether a server with a given name still
 * exists.
 */
package com.cyvano.vpn.core

import com.cyvano.vpn.core.configuration.VpnMaintenanceStatus
import com.cyvano.vpn.core.connection.VpnMaintenance
import com.cyvano.vpn.http.interactor.get.GetServers
import com.cyvano.vpn.http.interactor.update.UpdateServers
import com.cyvano.vpn.models.Server
import javax.inject.Inject
import rx.Observable

class VpnStatusManager
@Inject constructor(
        private val getServers: GetServers,
        private val updateServers: UpdateServers
) {

    // Both thresholds are taken in epoch seconds when this method is called, not when the result
    // is subscribed.
    fun getServerMaintenanceStatus(server: Server): Observable<VpnMaintenance> {
        // Times are in seconds.
        val sixHoursFromNow = System.currentTimeMillis() / 1000L + 21600L
        val twoHoursFromNow = System.currentTimeMillis() / 1000L + 7200L

        return Observable.just(server)
                .flatMap {
                    // if 0 that mean's no scheduled maintenance.
                    val maintenanceWithinSixHours = it.scheduledMaintenance != 0L && it.scheduledMaintenance < sixHoursFromNow
                    // A nonzero time before six hours from now sets the flag, so past times count
                    // too; for example, a time three hours ahead sets it.
                    updateServers.updateStoreServer(getServerWithMaintenanceState(it, maintenanceWithinSixHours))
                }
                .map {
                    if (it.isMaintenance) {
                        // Flagged servers due within two hours, or already past, are in
                        // maintenance, while one due in three hours is upcoming. The result
                        // carries the original server, not the stored one.
                        if (it.scheduledMaintenance < twoHoursFromNow) {
                            VpnMaintenance(VpnMaintenanceStatus.IN_MAINTENANCE, server)
                        } else {
                            VpnMaintenance(VpnMaintenanceStatus.UPCOMING_MAINTENANCE, server)
                        }
                    } else {
                        VpnMaintenance(VpnMaintenanceStatus.ACTIVE, server)
                    }
                }
    }

    fun isServerRemoved(server: Server): Observable<Boolean> {
        // Emits true only when no server with this name reports isExists.
        return getServers.getServersWithName(server.name)
                .filter {
                    it.server.isExists
                }
                .isEmpty
    }

    private fun getServerWithMaintenanceState(server: Server, maintenanceStatus: Boolean): Server {
        return Server.builder(server).maintenance(maintenanceStatus).build()
    }
}
