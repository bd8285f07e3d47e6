/*
 * Turns a VpnConfiguration, login credentials and notification settings into an Observable that
 * emits a built Connection. It first asks GetProtocols for a protocol using the server, the
 * scramble flag, the port number and the protocol's config string. It then maps each protocol
 * emitted by that lookup, together with the login credentials, into a Connection. Nothing is built
 * until the lookup emits, and an error from the lookup reaches the subscriber in place of a
 * Connection.
 */
package com.cyvano.vpn.core.connection

import com.cyvano.vpn.http.api.model.auth.LoginCredentials
import com.cyvano.vpn.http.interactor.get.GetProtocols
import com.solrenex.ipvanish.vpn.api.auth.VpnCredentialsAuthentication
import com.solrenex.ipvanish.vpn.api.service.configuration.NotificationConfiguration
import rx.Observable
import timber.log.Timber
import javax.inject.Inject

class VpnConnectionFactory @Inject constructor(private val getProtocols: GetProtocols) {

    /**
     * Returns a new Connection built from the given configuration.
     *
     * Emits the Connection once the protocol is retrieved.
     */
    fun getConnection(vpnConfiguration: VpnConfiguration,
                      loginCredentials: LoginCredentials,
                      notificationConfig: NotificationConfiguration): Observable<Connection> {

        with(vpnConfiguration) {
            return getProtocols.getSpecifiedProtocol(server, scrambleOn, port.port, protocol.getProtocolConfigString()).map { protocol ->
                Timber.d("Connection is using protocol: ${protocol}")
                // The credentials object is rebuilt on every emission from the current username
                // and password.
                val credentialsAuthentication = VpnCredentialsAuthentication.builder()
                        .username(loginCredentials.username)
                        .password(loginCredentials.password)
                        .build()

                // Inside this lambda, protocol names the fetched value and shadows the
                // configuration's property, so the config string is read through vpnConfiguration
                // explicitly.
                return@map Connection.Builder()
                        .server(server)
                        .scramble(scrambleOn)
                        .reconnect(reconnectOn)
                        .port(port.port)
                        .protocol(protocol)
                        .protocolConfig(vpnConfiguration.protocol.getProtocolConfigString())
                        .authentication(credentialsAuthentication)
                        .notificationConfiguration(notificationConfig)
                        .debugLevel(debugLevel)
                        .build()
            }
        }
    }

}
