package com.solrenex.ipvanish.vpn.api.service.configuration;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import com.solrenex.ipvanish.vpn.api.attachment.ConfigurationAttachment;
import com.solrenex.ipvanish.vpn.api.connection.Protocol;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * OpenVPN client configuration text built from option rows, one row per distinct option key.
 */
public class AttachmentClientConfig extends ConfigurationAttachment {

    /**
     * Initialization
     * @param builder - builder of configuration options
     */
    @VisibleForTesting
    AttachmentClientConfig(@NonNull Builder builder) {
        super();

        // Rows follow the order keys were first added, since the map is a LinkedHashMap; replacing
        // a key keeps its original position.
        for (Map.Entry<String, IConfigOption> entry
                : builder.getOptions().entrySet()) {
            addRow(entry.getValue().getRow());
        }
    }

    /**
     * This method produces string from all the rows.
     * @return result attached text.
     */
    @Override
    public String getAttachment() {
        // Every row is preceded by a newline, so the text starts with a line break; rows "client"
        // and "pull" give "\nclient\npull".
        StringBuilder result = new StringBuilder();
        for (String part: getRows()) {
            result.append("\n");
            result.append(part);
        }
        return result.toString();
    }

    /**
     * Provides new builder.
     * @return new builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builder public options.
     */
    public static class Builder {
        /**
         * Keyed by option name so each option appears once; the last call wins, e.g. verb(3) then
         * verb(5) leaves only "verb 5".
         */
        private final Map<String, IConfigOption> optionMap = new LinkedHashMap<>();

        @VisibleForTesting
        Builder() {}

        /**
         * Provides a management interface on the given unix domain socket.
         * @param socketName - name of the unix domain socket.
         * @return result builder reference.
         */
        public Builder managementSocket(@NonNull String socketName) {
            // Produces the row "management <socketName> unix".
            addOption(new OptionKeyValue("management", socketName, "unix"));
            return this;
        }

        /**
         * Management interface will connect as a client to a Unix socket listening on path.
         * @return result builder reference.
         */
        public Builder managementClient() {
            // Takes no argument, so the row is just the key.
            addOption(new OptionKeyValue("management-client"));
            return this;
        }

        /**
         * Options like private key passwords are to be provided by the management interface.
         * @return result builder reference.
         */
        public Builder managementQueryPasswords() {
            addOption(new OptionKeyValue("management-query-passwords"));
            return this;
        }

        /**
         * Instead of starting OpenVPN’s main event loop immediately hold it under start control. Do not start connections yet.
         * @return result builder reference.
         */
        public Builder managementHold() {
            addOption(new OptionKeyValue("management-hold"));
            return this;
        }

        /**
         * Run openvpn in client mode.
         * @return result builder reference.
         */
        public Builder client() {
            addOption(new OptionKeyValue("client"));
            return this;
        }

        /**
         * require the client to accept configuration setting from the server.
         * @return result builder reference.
         */
        public Builder pull() {
            addOption(new OptionKeyValue("pull"));
            return this;
        }

        /**
         * Enable TLS client mode.
         * @return result builder reference.
         */
        public Builder tlsClient() {
            addOption(new OptionKeyValue("tls-client"));
            return this;
        }

        /**
         * Set output verbosity.
         * The valid interval is 0..11
         *
         * @return result builder reference.
         */
        public Builder verb(@IntRange(from = 0, to = 11) int value) {
            // The 0..11 range is only an annotation; the value is written as given, e.g. "verb 3".
            addOption(new OptionKeyValue("verb", String.valueOf(value)));
            return this;
        }

        /**
         * Maximum attempts to establish a connection with the server before exiting.
         *
         * @param count - maximum range attempt.
         * @return result builder reference.
         */
        public Builder connectRetryMax(@IntRange(from = 0) int count) {
            // A count of 0 is accepted and written as "connect-retry-max 0".
            addOption(new OptionKeyValue("connect-retry-max", String.valueOf(count)));
            return this;
        }

        /**
         * Delay between attempts to connect to the server.
         * @param seconds - delay in seconds
         * @return result builder reference.
         */
        public Builder connectRetry(@IntRange(from = 0) int seconds) {
            addOption(new OptionKeyValue("connect-retry", String.valueOf(seconds)));
            return this;
        }

        /**
         * If hostname resolve fails, keep trying for the given number of seconds.
         * @param seconds - seconds for resolving
         * @return result builder reference.
         */
        public Builder resolvRetry(@IntRange(from = 0) int seconds) {
            addOption(new OptionKeyValue("resolv-retry", String.valueOf(seconds)));
            return this;
        }

        /**
         * Specify the virtual network device to use.
         *
         * @param device - the device name.
         * @return result builder reference.
         */
        public Builder dev(@NonNull String device) {
            addOption(new OptionKeyValue("dev", device));
            return this;
        }

        /**
         * Set the remote host, port and protocol.
         * @param host - the argument used for remote.
         * @param port - the argument used for remote.
         * @param protocol - the argument used for remote.
         * @return result builder reference.
         */
        public Builder remote(@NonNull String host, @IntRange(from = 1L, to = 65535L) int port, @Protocol @NonNull String protocol) {
            // Writes "remote <host> <port> <protocol>"; host "h", port 1194 and protocol "p" give
            // "remote h 1194 p".
            addOption(new OptionKeyValue("remote", host, String.valueOf(port), protocol));
            return this;
        }

        /** Authenticate with a username and password read from the given file.
         * @param filename - the argument used for authenticate.
         * @return result builder reference.
         */
        public Builder authUserPass(@NonNull  String filename) {
            addOption(new OptionKeyValue("auth-user-pass", filename));
            return this;
        }

        /**
         * Use the given inline CA certificate.
         * @param ca - certificate authority text
         */
        public Builder ca(@NonNull String ca) {
            // Shares the key "ca" with ca(File), so whichever is called last is the one kept.
            addOption(new OptionXml("ca", ca));
            return this;
        }

        /**
         * Use the given CA (certificate authority) file.
         * @param ca - user certificate authority file
         */
        public Builder ca(@NonNull File ca) {
            // OptionEscaped quotes the absolute path when it holds a space, '#', ';', a quote, a
            // backslash or a newline.
            addOption(new OptionEscaped("ca", ca.getAbsolutePath()));
            return this;
        }

        /**
         * Use the given inline private key.
         * @param key - user private key text.
         */
        public Builder key(@NonNull String key) {
            // Same key as key(File); the later call replaces the earlier one.
            addOption(new OptionXml("key", key));
            return this;
        }

        /**
         * Use the given private key file.
         * @param key - user key file name.
         */
        public Builder key(@NonNull File key) {
            addOption(new OptionEscaped("key", key.getAbsolutePath()));
            return this;
        }

        /**
         * Use the given inline certificate. This must be accompanied by the key to use.
         * @param cert - user certificate text.
         */
        public Builder cert(@NonNull  String cert) {
            // Same key as cert(File); the later call replaces the earlier one.
            addOption(new OptionXml("cert", cert));
            return this;
        }

        /**
         * Use the given certificate file. This must be accompanied by the key to use.
         * @param cert - user certificate file name.
         */
        public Builder cert(@NonNull  File cert) {
            addOption(new OptionEscaped("cert", cert.getAbsolutePath()));
            return this;
        }

        /**
         * Use adaptive LZO compression.
         */
        public Builder compLzo() {
            // Gives the row "comp-lzo adaptive".
            return compLzo("adaptive");
        }

        /**
         * Use LZO compression.
         * @param mode - LZO compression mode
         */
        public Builder compLzo(@NonNull String mode) {
            addOption(new OptionKeyValue("comp-lzo", mode));
            return this;
        }

        /**
         * Takes a file whose absolute path is escaped like the other file options.
         */
        public Builder secret(@NonNull File secrets) {
            addOption(new OptionEscaped("secret", secrets.getAbsolutePath()));
            return this;
        }

        /**
         * Specify an authentication HMAC key for the TLS control channel.
         *
         * @param filename, the pre-shared HMAC key file.
         * @return result builder reference.
         */
        public Builder tlsAuth(@NonNull File filename) {
            addOption(new OptionEscaped("tls-auth", filename.getAbsolutePath()));
            return this;
        }

        /**
         * Basic build method
         * @return configuration built from the options
         */
        public AttachmentClientConfig build() {
            // Rows are computed here, so later builder changes do not affect the returned config.
            return new AttachmentClientConfig(this);
        }

        /**
         * Getter of the options
         * @return all options keyed by option name
         */
        Map<String, IConfigOption> getOptions() {
            // Returns the live map, not a copy; callers in the package can change it.
            return optionMap;
        }

        /**
         * Adds specific option to map, replacing an option with the same key
         * @param option to add
         */
        void addOption(IConfigOption option) { optionMap.put(option.getKey(), option); }
    }
}
