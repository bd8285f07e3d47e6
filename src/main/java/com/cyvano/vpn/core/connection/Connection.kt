/*
 * Connection settings are held in an immutable object built through a fluent Builder. Each Builder
 * method sets one field and returns the builder, build hands the builder to the private
 * constructor, and init copies every field across. The Builder copy constructor takes an existing
 * Connection, so a changed copy can be built without touching the original. Nothing is validated,
 * so build succeeds with a null server, authentication or protocol.
 */
package com.cyvano.vpn.core.connection

import com.cyvano.vpn.models.Protocol
import com.cyvano.vpn.models.Server
import com.solrenex.ipvanish.vpn.api.auth.ICredentialsAuthentication
import com.solrenex.ipvanish.vpn.api.service.configuration.NotificationConfiguration

/**
 * Connection is one blob for all of the items needed to make a vpn connection.
 */
@SuppressWarnings("WeakerAccess")
class Connection private constructor(builder: Connection.Builder) {

    /**
     * Fields have private setters, so the fluent methods are the only way to change them from
     * outside.
     */
    class Builder() {
        /**
         * Debug level is 3 unless set or copied.
         */
        var debugLevel: Int = 3
            private set

        /**
         * Copies every field, mapping isScrambleOn back to isScramble, so calling a few setters
         * and then build yields an edited copy.
         */
        constructor(connection: Connection) : this() {
            this.credentialsAuthentication = connection.credentialsAuthentication
            this.notificationConfiguration = connection.notificationConfiguration
            this.server = connection.server
            this.isScramble = connection.isScrambleOn
            this.port = connection.port
            this.protocolConfig = connection.protocolConfig
            this.protocol = connection.protocol
            this.isReconnectOn = connection.isReconnectOn
            this.debugLevel = connection.debugLevel
        }


        var credentialsAuthentication: ICredentialsAuthentication? = null
            private set
        var notificationConfiguration: NotificationConfiguration? = null
            private set

        var server: Server? = null
            private set
        var isScramble: Boolean = false
            private set
        /**
         * Port stays 0 when never set; it is not filled in from the protocol.
         */
        var port: Int = 0
            private set
        var protocolConfig: String? = null
            private set
        var protocol: Protocol? = null
            private set
        var isReconnectOn: Boolean = false
            private set

        fun authentication(credentialsAuthentication: ICredentialsAuthentication): Builder {
            this.credentialsAuthentication = credentialsAuthentication
            return this
        }

        fun notificationConfiguration(notificationConfiguration: NotificationConfiguration): Builder {
            this.notificationConfiguration = notificationConfiguration
            return this
        }

        fun server(server: Server): Builder {
            this.server = server
            return this
        }

        fun scramble(scramble: Boolean): Builder {
            isScramble = scramble
            return this
        }

        fun reconnect(reconnect: Boolean): Builder {
            isReconnectOn = reconnect
            return this
        }

        fun port(port: Int): Builder {
            this.port = port
            return this
        }

        fun protocolConfig(protocolConfig: String): Builder {
            this.protocolConfig = protocolConfig
            return this
        }

        fun protocol(protocol: Protocol): Builder {
            this.protocol = protocol
            return this
        }

        fun debugLevel(debugLevel: Int): Builder {
            this.debugLevel = debugLevel
            return this
        }

        /**
         * Each call makes a new Connection; later changes to the builder do not affect Connections
         * already built.
         */
        fun build(): Connection {
            return Connection(this)
        }
    }


    val credentialsAuthentication: ICredentialsAuthentication?
    val notificationConfiguration: NotificationConfiguration?
    val server: Server?
    val isScrambleOn: Boolean
    val isReconnectOn: Boolean
    val port: Int
    val protocolConfig: String?
    val protocol: Protocol?
    val debugLevel: Int

    /**
     * Fields are read from the builder once here, so they cannot be reassigned afterwards.
     */
    init {
        this.credentialsAuthentication = builder.credentialsAuthentication
        this.server = builder.server
        this.isScrambleOn = builder.isScramble
        this.isReconnectOn = builder.isReconnectOn
        this.port = builder.port
        this.protocolConfig = builder.protocolConfig
        this.protocol = builder.protocol
        this.notificationConfiguration = builder.notificationConfiguration
        this.debugLevel = builder.debugLevel
    }

}
