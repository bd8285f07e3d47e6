/*
 * Holds the settings for a legacy OpenVPN connection: credentials, encryption, protocol, hostname,
 * IP, notification setup and a configuration attachment. createVpnConnection hands all of them to
 * a new OpenVpnLegacyConnection. The six-argument constructor delegates to the seven-argument one
 * with a fresh OpenVpnConfigurationAttachment, whose text is each row prefixed by a line break.
 * The fields are final and set once, so repeated createVpnConnection calls pass the same stored
 * references to every connection they create.
 */
package com.solrenex.ipvanish.vpn.api.configuration;

import android.content.Context;
import android.support.annotation.NonNull;

import com.cyvano.http.connectivity.INetworkStateProvider;
import com.solrenex.ipvanish.vpn.api.IVpnStateManager;
import com.solrenex.ipvanish.vpn.api.attachment.ConfigurationAttachment;
import com.solrenex.ipvanish.vpn.api.auth.ICredentialsAuthentication;
import com.solrenex.ipvanish.vpn.api.configuration.openvpn.IOpenVpnEncryption;
import com.solrenex.ipvanish.vpn.api.connection.OpenVpnLegacyConnection;
import com.solrenex.ipvanish.vpn.api.connection.Protocol;
import com.solrenex.ipvanish.vpn.api.service.configuration.INotificationConfiguration;

public class OpenVpnLegacyConfiguration implements IVpnConfiguration<OpenVpnLegacyConnection> {
    @NonNull
    private final ICredentialsAuthentication vpnAuthentication;
    @NonNull
    private final IOpenVpnEncryption openVpnEncryption;
    @NonNull
    private final String protocol;
    @NonNull
    private final String hostname;
    @NonNull
    private final String ip;
    @NonNull
    private final INotificationConfiguration notificationConfiguration;
    @NonNull
    private final ConfigurationAttachment attachment;

    public OpenVpnLegacyConfiguration(
            @NonNull ICredentialsAuthentication vpnAuthentication,
            @NonNull IOpenVpnEncryption openVpnEncryption,
            @NonNull @Protocol String protocol,
            @NonNull String hostname,
            @NonNull String ip,
            @NonNull INotificationConfiguration notificationConfiguration,
            @NonNull ConfigurationAttachment attachment) {
        this.vpnAuthentication = vpnAuthentication;
        this.openVpnEncryption = openVpnEncryption;
        // Protocol has source retention only, so no check runs here and any String is stored as
        // the protocol.
        this.protocol = protocol;
        this.hostname = hostname;
        this.ip = ip;
        this.notificationConfiguration = notificationConfiguration;
        this.attachment = attachment;
    }

    public OpenVpnLegacyConfiguration(
            @NonNull ICredentialsAuthentication vpnAuthentication,
            @NonNull IOpenVpnEncryption openVpnEncryption,
            @NonNull @Protocol String protocol,
            @NonNull String hostname,
            @NonNull String ip,
            @NonNull INotificationConfiguration notificationConfiguration) {
        // A new attachment is made for each configuration built this way, so two such
        // configurations never share one attachment object.
        this(vpnAuthentication, openVpnEncryption, protocol, hostname, ip, notificationConfiguration, new OpenVpnConfigurationAttachment());
    }

    @NonNull
    @Override
    public OpenVpnLegacyConnection createVpnConnection(@NonNull Context context, @NonNull IVpnStateManager vpnStateManager, @NonNull INetworkStateProvider connectivityProvider) {
        // The caller's context, state manager and network provider are passed alongside the stored
        // fields, and this method checks none of them for null.
        return new OpenVpnLegacyConnection(
                context,
                vpnStateManager,
                connectivityProvider,
                vpnAuthentication,
                openVpnEncryption,
                protocol,
                hostname,
                ip,
                notificationConfiguration,
                attachment);
    }
}
