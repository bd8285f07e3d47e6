package com.cyvano.vpn.core

import android.app.Activity
import android.content.Context
import android.net.VpnService
import android.support.annotation.MainThread
import android.support.annotation.NonNull
import android.support.annotation.StringRes

import com.cyvano.vpn.core.configuration.ConfigurableEncryption
import com.cyvano.vpn.core.connection.Connection
import com.cyvano.vpn.core.connection.ConnectionConfiguration
import com.cyvano.vpn.core.connection.ConnectionData
import com.cyvano.vpn.core.connection.VpnConnectionFactory
import com.cyvano.vpn.core.connection.VpnGeoManager
import com.cyvano.vpn.core.connection.VpnMaintenance
import com.cyvano.vpn.core.data.DataUsageRecord
import com.cyvano.vpn.core.data.NullDataUsageRecord
import com.cyvano.vpn.http.interactor.function.ServerToPopJoinFunction
import com.cyvano.vpn.models.Pop
import com.cyvano.vpn.models.Server
import com.solrenex.ipvanish.vpn.api.IVpnApi
import com.solrenex.ipvanish.vpn.api.IVpnConnection
import com.solrenex.ipvanish.vpn.api.IVpnDataTransferred
import com.solrenex.ipvanish.vpn.api.IVpnLog
import com.solrenex.ipvanish.vpn.api.IVpnStateListener
import com.solrenex.ipvanish.vpn.api.VpnApi
import com.solrenex.ipvanish.vpn.api.attachment.ScrambleAttachment
import com.solrenex.ipvanish.vpn.api.configuration.OpenVpnConfigurationAttachment
import com.solrenex.ipvanish.vpn.api.configuration.OpenVpnLegacyConfiguration

import java.util.Date
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import rx.Observable
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject
import rx.subjects.Subject

import timber.log.Timber

/**
 * The purpose of this class is to act as the central communication router
 * between components regarding vpn activities.
 */
@Singleton
class VpnRouter @Inject constructor(
        private val context: Context,
        private val vpnStatusManager: VpnStatusManager,
        private val vpnConnectionFactory: VpnConnectionFactory,
        private val serverToPopJoinFunction: ServerToPopJoinFunction,
        private val vpnGeoManager: VpnGeoManager) : IVpnStateListener {
    companion object {
        /**
         * Match this request code in onActivityResult to receive the user's answer to the
         * preparation activity.
         */
        const val VPN_PREPARE_SERVICE_CODE = 1000
    }

    private val synchronousThreadName = "VpnThread"

    // create a dedicated thread with a name.
    private val synchronousScheduler = Schedulers.from(ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS,
            LinkedBlockingQueue<Runnable>(), ThreadFactory {
        r -> Thread(r, synchronousThreadName)
    }))
    private val vpnApi: IVpnApi = VpnApi(context)
    private val connectionData = ConnectionData()
    private val vpnConnectedServer: BehaviorSubject<Server> = BehaviorSubject.create()
    private val vpnConnectedPop: BehaviorSubject<Pop> = BehaviorSubject.create()
    private val vpnMaintenanceSubject: Subject<VpnMaintenance, VpnMaintenance> = BehaviorSubject.create()
    private val vpnStateSubject: Subject<Int, Int> = BehaviorSubject.create(IVpnStateListener.STATE_DISCONNECTED)
    private val dataUsageRecordSubject: Subject<DataUsageRecord, DataUsageRecord> =
            BehaviorSubject.create(NullDataUsageRecord())
    private val vpnDetailedStateSubject: Subject<Int, Int> = BehaviorSubject.create(R.string._vpn_api_state_disconnected)

    /**
     * Kotlin runs initializers in declaration order, so the subjects above exist before
     * registration. A callback fired during registration finds them ready.
     */
    init {
        vpnApi.registerStateListener(this)
    }

    private val connectedServer: Server?
        get() = vpnConnectedServer.value

    private val connectedPop: Pop?
        get() = vpnConnectedPop.value

    /**
     * This read never blocks, because the subject starts with STATE_DISCONNECTED.
     */
    val state: Int
        get() = vpnStateObservable.toBlocking().first()

    val detailState: Int
        get() = vpnDetailedStateObservable.toBlocking().first()

    // Observables Methods
    val isDisconnected: Boolean
        get() = isDisconnectedObservable.toBlocking().first()

    /**
     * first() completes after the current value, so subscribers get a single snapshot rather than
     * later changes.
     */
    val isDisconnectedObservable: Observable<Boolean>
        get() = vpnStateSubject
                .map { vpnState -> vpnState == IVpnStateListener.STATE_DISCONNECTED }
                .first()

    val dataUsageRecordObservable: Observable<DataUsageRecord>
        get() = dataUsageRecordSubject

    val connectedServerObservable: Observable<Server>
        get() = vpnConnectedServer

    val connectedPopObservable: Observable<Pop>
        get() = vpnConnectedPop

    val vpnStateObservable: Observable<Int>
        get() = vpnStateSubject

    val vpnMaintenanceObservable: Observable<VpnMaintenance>
        get() = vpnMaintenanceSubject

    val vpnDetailedStateObservable: Observable<Int>
        get() = vpnDetailedStateSubject

    val connectedDate: Date
        get() = Date(connectionData.startTime)

    val connectedTimeInSeconds: Long
        get() = connectionData.timeInSeconds

    /**
     * Checks if vpn service preparation is necessary.
     * @return true if vpn service prepared (include rights)
     */
    val isVpnPrepared: Boolean
        get() = VpnService.prepare(context) == null

    /**
     * Prepares the vpn service if necessary by starting the system preparation activity
     * for a result with [VPN_PREPARE_SERVICE_CODE].
     *
     *
     * @param activity needs an activity instance
     */
    fun prepareVpn(activity: Activity) {
        // prepare returns null once the user has granted VPN rights, so no activity starts in that
        // case.
        val prepareIntent = VpnService.prepare(context)
        if (prepareIntent != null) {
            activity.startActivityForResult(prepareIntent, VPN_PREPARE_SERVICE_CODE)
        }
    }

    /**
     *
     * @param connectionConfiguration The credentials and other pieces of information needed to successfully connect.
     * @return an observable with a success or error
     */
    fun connect(connectionConfiguration: ConnectionConfiguration): Observable<Boolean> {
        return Observable.just(connectionConfiguration.vpnConfiguration.server)
                .map {
                    // An exception thrown inside map reaches the subscriber as onError, which ends
                    // the chain before a connection is made.
                    if (!isVpnPrepared) {
                        throw Throwable("VPN Service must be prepared before before connecting")
                    }
                }
                .flatMap {
                    // Ends the current session, so the new one queued behind it can start.
                    disconnect()
                }
                .switchMap {
                    // With switchMap, only the most recent connection emitted by the factory goes
                    // on to onConnectionCreated.
                    vpnConnectionFactory.getConnection(connectionConfiguration.vpnConfiguration,
                            connectionConfiguration.loginCredentials, connectionConfiguration.notificationConfiguration)
                }
                .map { connection: Connection ->
                    onConnectionCreated(connection)
                }
                .subscribeOn(synchronousScheduler)
    }

    /**
     * Handles disconnecting from the vpn service.
     * @return an observable with a success or error
     */
    fun disconnect(): Observable<Boolean> {
        // The emitted flag is ignored, so a disconnect is requested whatever the current state.
        return isDisconnectedObservable
                .flatMap { isDisconnected ->
                    disconnect(vpnApi.vpnConnection)
                }
                .onErrorReturn { throwable ->
                    Timber.e(throwable, "Failed to disconnect")
                    // Errors become false, so callers never receive onError from this observable.
                    false
                }
                .subscribeOn(synchronousScheduler)
    }

    fun disconnect(vpnConnection: IVpnConnection): Observable<Boolean> {
        return Observable.just(vpnConnection)
                .map { connection ->
                    Timber.d("Requesting disconnect")
                    connection.disconnect()

                    // True means the request was issued. The actual disconnect is reported later
                    // through onVpnStateChanged.
                    true
                }
    }

    fun checkMaintenance() {
        // Each call looks up the server the subject holds now, or the first one it gets, once.
        connectedServerObservable
                .take(1)
                .filter { server -> server != null }
                .flatMap { server ->
                    vpnStatusManager.getServerMaintenanceStatus(server)
                }
                .subscribe(
                        { maintenance -> vpnMaintenanceSubject.onNext(maintenance) },
                        { error ->
                            Timber.e(error, "Failed to retrieve and update maintenance state")
                        })
    }

    // IVpn Methods

    /**
     * Invoked by the vpn api when the vpn state changes.
     */
    override fun onVpnStateChanged(vpnState: Int, @StringRes detailedVpnState: Int) {
        // Both current values come from BehaviorSubjects seeded with an initial value, so these
        // reads return at once. A callback repeating the last state and detail pair is dropped, so
        // subscribers never see duplicates.
        if (vpnState == state && detailedVpnState == detailState) {
            // Do nothing as we already sent the state through.
            return
        }

        when (vpnState) {
            // Both states are emitted, so the detailed subject tells why the session ended.
            IVpnStateListener.STATE_DISCONNECTED -> {
                connectionData.stopTimer()
                vpnStateSubject.onNext(vpnState)
                vpnDetailedStateSubject.onNext(detailedVpnState)
            }
            IVpnStateListener.STATE_CONNECTING -> {
                checkMaintenance()
                vpnStateSubject.onNext(vpnState)
                vpnDetailedStateSubject.onNext(detailedVpnState)
            }
            IVpnStateListener.STATE_CONNECTED -> {
                // Within STATE_CONNECTED, nothing is emitted unless the detailed state changed. The
                // geo update, maintenance check and timer start run once per detailed change.
                if (detailedVpnState != detailState) {
                    if (connectedServer != null && connectedPop != null) {
                        vpnGeoManager.updateGeoInfo(connectedServer!!, connectedPop!!)
                    }

                    checkMaintenance()

                    connectionData.startTimer()
                    vpnStateSubject.onNext(vpnState)
                    vpnDetailedStateSubject.onNext(detailedVpnState)
                }
            }
            else -> {
            }
        }
    }


    /**
     * Invoked by the vpn api when data has been transferred.
     */
    override fun onVpnDataTransferred(vpnDataTransferred: IVpnDataTransferred) {
        Timber.d("Transferred %d up, %d down", vpnDataTransferred.up, vpnDataTransferred.down)

        // Usage records are published only while the state is STATE_CONNECTED. Transfers reported
        // in any other state are logged and then discarded.
        if (state == IVpnStateListener.STATE_CONNECTED) {
            dataUsageRecordSubject.onNext(DataUsageRecord(vpnDataTransferred))
        }
    }

    override fun onVpnLog(vpnLog: IVpnLog) {
        Timber.d("VPN Log: [%s] %s", vpnLog.timestamp, vpnLog.msg)
    }

    @MainThread
    private fun onConnectionCreated(connection: Connection): Boolean {
        // protocol and server should always exist here.
        val protocol = connection.protocol!!
        val server = connection.server!!

        val openVpnAttachment = OpenVpnConfigurationAttachment()
        val encryption = ConfigurableEncryption(protocol)


        // We apply the scramble word and value if selected.
        if (connection.isScrambleOn) {
            openVpnAttachment.mergeAttachment(ScrambleAttachment("obfuscate", protocol.scrambleWord))
        }

        // We disable usr1 if reconnect is not active
        if (!connection.isReconnectOn) {
            // This OpenVPN directive turns SIGUSR1, its soft restart, into SIGTERM. The tunnel
            // then exits instead of reconnecting on its own.
            openVpnAttachment.addRow("remap-usr1 SIGTERM")
        }

        // We add the debug level.
        openVpnAttachment.addRow("verb " + connection.debugLevel)

        // Lower-casing with Locale.ENGLISH keeps "UDP" as "udp" on every device. A locale such as
        // Turkish would otherwise change the letter I.
        val openVpnConfiguration = OpenVpnLegacyConfiguration(
                connection.credentialsAuthentication!!,
                encryption,
                protocol.protocol.toLowerCase(Locale.ENGLISH),
                server.name,
                server.ipAddress,
                connection.notificationConfiguration!!,
                openVpnAttachment)

        Timber.d("OpenVpnEncryption Port: %s", encryption.port)
        Timber.d("OpenVpnEncryption Protocol: %s", protocol.protocol.toLowerCase(Locale.ENGLISH))
        Timber.d("Server Name: %s", server.name)
        Timber.d("Server IP: %s", server.ipAddress)

        vpnApi.connect(openVpnConfiguration)

        // Publication is asynchronous on the io scheduler. State callbacks that arrive before the
        // join finishes still read the previous server and pop.
        updateConnectedServer(server)

        // Update the maintenance status for the connected server
        checkMaintenance()

        return true

    }

    private fun updateConnectedServer(@NonNull server: Server) {
        // Server and pop are published together and only after the join succeeds. On error, both
        // keep their previous values.
        Observable.just(server)
                .flatMap(serverToPopJoinFunction)
                .subscribeOn(Schedulers.io())
                .subscribe({ popJoin ->
                    vpnConnectedServer.onNext(server)
                    vpnConnectedPop.onNext(popJoin.pop)
                },
                        { error ->
                            Timber.e(error, "Failed to update server")
                        })
    }
}
