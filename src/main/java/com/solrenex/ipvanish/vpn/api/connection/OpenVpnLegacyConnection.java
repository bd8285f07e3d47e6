/*
 * Runs one VPN session on the calling worker thread. connect() writes a config file, starts the
 * engine with it, waits for its management socket and then loops in talk(), turning the engine's
 * messages into state, traffic and log calls on the state manager until the session ends.
 * disconnect() may come from another thread; it shares the volatile disconnectRequested flag and
 * management channel with connect(), and send() is synchronized so commands from both go out
 * whole. close(), run from connect's finally block, tears down the channel, the process and the
 * socket dir on every exit path.
 */
package com.solrenex.ipvanish.vpn.api.connection;

import android.app.NotificationManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.annotation.WorkerThread;

import com.cyvano.http.connectivity.INetworkStateProvider;
import com.solrenex.ipvanish.vpn.api.IVpnConnection;
import com.solrenex.ipvanish.vpn.api.IVpnStateListener;
import com.solrenex.ipvanish.vpn.api.IVpnStateManager;
import com.solrenex.ipvanish.vpn.api.VpnDataTransferred;
import com.solrenex.ipvanish.vpn.api.VpnLog;
import com.solrenex.ipvanish.vpn.api.VpnState;
import com.solrenex.ipvanish.vpn.api.attachment.ConfigurationAttachment;
import com.solrenex.ipvanish.vpn.api.auth.ICredentialsAuthentication;
import com.solrenex.ipvanish.vpn.api.configuration.openvpn.IOpenVpnEncryption;
import com.solrenex.ipvanish.vpn.api.openvpn.R;
import com.solrenex.ipvanish.vpn.api.service.IOpenVpnState;
import com.solrenex.ipvanish.vpn.api.service.OpenVpnState;
import com.solrenex.ipvanish.vpn.api.service.configuration.AttachmentClientConfig;
import com.solrenex.ipvanish.vpn.api.service.configuration.INotificationConfiguration;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.UnixDomainSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.SocketChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

/**
 * Runs the OpenVPN engine (the executable "openvpn" on the PATH) for one session and drives it
 * over its management interface on a Unix-domain socket.
 */
public class OpenVpnLegacyConnection implements IVpnConnection {
    static final String CONFIG_FILE = "openvpn.conf";

    private final Context context;
    private final IVpnStateManager vpnStateManager;
    private final INetworkStateProvider networkStateProvider;
    private final ICredentialsAuthentication vpnAuthentication;
    private final IOpenVpnEncryption openVpnEncryption;
    private final String protocol;
    private final String ip;
    private final INotificationConfiguration notificationConfiguration;
    private final ConfigurationAttachment attachment;

    private volatile IOpenVpnState currentState = OpenVpnState.builder().build();
    private volatile boolean disconnectRequested;
    /**
     * Null until openManagement succeeds; volatile so that disconnect() on another thread sees the
     * channel as soon as connect() stores it.
     */
    private volatile SocketChannel management;
    /**
     * Last cumulative byte counts seen, used to turn each BYTECOUNT line into a difference; they
     * start at 0, so the first difference equals the total.
     */
    private long lastDown;
    private long lastUp;

    // The remote is given by ip; the hostname is not needed by the engine.
    public OpenVpnLegacyConnection(@NonNull Context context,
                                   @NonNull IVpnStateManager vpnStateManager,
                                   @NonNull INetworkStateProvider networkStateProvider,
                                   @NonNull ICredentialsAuthentication vpnAuthentication,
                                   @NonNull IOpenVpnEncryption openVpnEncryption,
                                   @NonNull @Protocol String protocol,
                                   @NonNull String hostname,
                                   @NonNull String ip,
                                   @NonNull INotificationConfiguration notificationConfiguration,
                                   @NonNull ConfigurationAttachment attachment) {
        this.context = context;
        this.vpnStateManager = vpnStateManager;
        this.networkStateProvider = networkStateProvider;
        this.vpnAuthentication = vpnAuthentication;
        this.openVpnEncryption = openVpnEncryption;
        this.protocol = protocol;
        this.ip = ip;
        this.notificationConfiguration = notificationConfiguration;
        this.attachment = attachment;
    }

    /**
     * Returns only when the session has ended.
     */
    @WorkerThread
    @Override
    public void connect() {
        // CONNECTING is reported first, so listeners see the attempt even when the network check
        // ends it at once.
        report(IVpnStateListener.STATE_CONNECTING, R.string._vpn_api_state_connecting);
        // Any simplified network state other than 1 ends the attempt before any file, process or
        // socket is made.
        if (networkStateProvider.getSimplifiedNetworkState() != 1) {
            report(IVpnStateListener.STATE_DISCONNECTED, R.string._vpn_api_state_no_network);
            return;
        }
        // Declared outside the try so the finally block can clean up whatever was made; a null
        // means that step never happened and close() skips it.
        Path socketDir = null;
        Process process = null;
        try {
            // A private dir under java.io.tmpdir (the cache dir on Android): the OS limits a socket
            // path to about 100 bytes, which a long cache dir path can exceed.
            socketDir = Files.createTempDirectory("vpn");
            Path socket = socketDir.resolve("mgmt");
            File config = new File(context.getCacheDir(), CONFIG_FILE);
            // Files.write with no options creates or truncates the file, so a config from an
            // earlier session is replaced.
            Files.write(config.toPath(), buildConfig(socket.toString()).getBytes(StandardCharsets.UTF_8));
            // The engine's output is merged and discarded, so no pipe can fill and block it; its
            // messages arrive over the management socket instead.
            process = new ProcessBuilder("openvpn", "--config", config.getPath())
                    .redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD)
                    .start();
            management = openManagement(process, UnixDomainSocketAddress.of(socket));
            if (management == null) {
                report(IVpnStateListener.STATE_DISCONNECTED, R.string._vpn_api_internal_error);
                return;
            }
            // A disconnect() before the link was up could not be sent, so it is sent here.
            send(disconnectRequested ? "state on\nsignal SIGTERM\n"
                    : "state on\nlog on\nbytecount 1\nhold release\n");
            // The commands just sent either stop the engine or turn on state and log messages, ask
            // for byte counts every second and release the hold the config sets; talk() blocks
            // until the session ends.
            talk();
        } catch (IOException | InterruptedException e) {
            // Failures writing the config, starting the process, waiting for the socket or talking
            // over it all end this way, with the detail chosen by whether a disconnect was asked
            // for.
            endedUnexpectedly();
        } finally {
            close(process, socketDir);
        }
    }

    /**
     * Safe from any thread, twice, or before connect().
     */
    @Override
    public void disconnect() {
        // The flag is set before the channel is checked, so a call that arrives before the channel
        // exists is still honoured once connect() opens the socket.
        disconnectRequested = true;
        if (management != null) {
            try {
                send("signal SIGTERM\n");
            } catch (IOException e) {
                // The engine has gone already.
            }
        }
    }

    @VpnState
    @Override
    public int getCurrentState() {
        return currentState.getVpnState();
    }

    private String buildConfig(String socketPath) throws IOException {
        // The management options make the engine listen on the given socket, ask for the password
        // over it and hold until released; the remote uses the ip, the encryption's port and the
        // protocol.
        AttachmentClientConfig clientConfig = AttachmentClientConfig.builder()
                .managementSocket(socketPath)
                .managementQueryPasswords()
                .managementHold()
                .client()
                .dev("tun")
                .remote(ip, openVpnEncryption.getPort(), protocol)
                .ca(readRaw(R.raw.vpn_api_ca_app))
                .build();
        // The file is the default config resource, then the built options, then a cipher line,
        // then the extra attachment, ending in a newline.
        return readRaw(R.raw.vpn_api_default_config_ovpn) + clientConfig.getAttachment()
                + "\ncipher " + openVpnEncryption.getCipher() + attachment.getAttachment() + "\n";
    }

    private String readRaw(int id) throws IOException {
        try (InputStream in = context.getResources().openRawResource(id)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    // The engine creates the socket once it has started; waits up to 30 s while it lives.
    private static SocketChannel openManagement(Process process, UnixDomainSocketAddress address)
            throws InterruptedException {
        // Retries every 100 ms for up to 300 tries while the process lives; the first open that
        // succeeds returns at once, and an engine that exits ends the wait early with null.
        for (int i = 0; i < 300 && process.isAlive(); i++) {
            try {
                return SocketChannel.open(address);
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
        return null;
    }

    // Reads the engine's messages until the session ends.
    private void talk() throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                Channels.newInputStream(management), StandardCharsets.UTF_8));
        // readLine returns null once the engine closes the socket, which falls through to
        // endedUnexpectedly().
        for (String line; (line = reader.readLine()) != null; ) {
            if (line.startsWith(">STATE:")) {
                // Field 1 of a state line is the state name; e.g.
                // ">STATE:<time>,CONNECTED,SUCCESS,..." gives CONNECTED.
                String state = line.split(",")[1];
                if (state.equals("CONNECTED")) {
                    // The notification is posted only on CONNECTED; report() cancels it on any
                    // disconnected state.
                    notificationManager().notify(notificationConfiguration.getNotificationId(),
                            notificationConfiguration.getNotification());
                    report(IVpnStateListener.STATE_CONNECTED, R.string._vpn_api_state_connected);
                } else if (state.equals("RECONNECTING")) {
                    report(IVpnStateListener.STATE_CONNECTING, R.string._vpn_api_state_reconnecting);
                } else if (state.equals("EXITING")) {
                    report(IVpnStateListener.STATE_DISCONNECTED, R.string._vpn_api_state_disconnected);
                    return;
                } else if (state.matches("CONNECTING|WAIT|AUTH|GET_CONFIG|ASSIGN_IP|ADD_ROUTES|RESOLVE|TCP_CONNECT")) {
                    report(IVpnStateListener.STATE_CONNECTING, R.string._vpn_api_state_connecting);
                }
            } else if (line.startsWith(">BYTECOUNT:")) {
                // substring(11) drops the ">BYTECOUNT:" prefix; e.g. after 1000 down and 200 up,
                // ">BYTECOUNT:1500,260" reports downDiff 500 and upDiff 60.
                String[] counts = line.substring(11).split(",");
                long down = Long.parseLong(counts[0]);
                long up = Long.parseLong(counts[1]);
                vpnStateManager.notifyDataChange(VpnDataTransferred.builder().down(down).up(up)
                        .downDiff(down - lastDown).upDiff(up - lastUp).build());
                lastDown = down;
                lastUp = up;
            } else if (line.startsWith(">LOG:")) {
                // >LOG:{seconds},{flags},{message}
                String[] log = line.substring(5).split(",", 3);
                // Seconds become milliseconds, and the split limit of 3 keeps commas inside the
                // message, so ">LOG:12,I,a,b" gives 12000 and "a,b"; a line with no message field
                // gives an empty message.
                vpnStateManager.notifyVpnLog(new VpnLog(Long.parseLong(log[0]) * 1000, log.length > 2 ? log[2] : ""));
            } else if (line.startsWith(">PASSWORD:Need 'Auth'")) {
                send("username \"Auth\" " + quote(vpnAuthentication.getUsername())
                        + "\npassword \"Auth\" " + quote(vpnAuthentication.getPassword()) + "\n");
            } else if (line.startsWith(">PASSWORD:Verification Failed")) {
                // Both this and the fatal case end the session at once without waiting for the
                // engine to exit; close() then stops it.
                report(IVpnStateListener.STATE_DISCONNECTED, R.string._vpn_api_state_auth_failed);
                return;
            } else if (line.startsWith(">FATAL:")) {
                report(IVpnStateListener.STATE_DISCONNECTED, R.string._vpn_api_internal_error);
                return;
            }
        }
        endedUnexpectedly();
    }

    // An engine that goes away after a disconnect() has simply stopped.
    private void endedUnexpectedly() {
        report(IVpnStateListener.STATE_DISCONNECTED, disconnectRequested
                ? R.string._vpn_api_state_disconnected : R.string._vpn_api_internal_error);
    }

    private void report(@VpnState int vpnState, @StringRes int detailedState) {
        // currentState is replaced before listeners hear of the change, so a listener that calls
        // getCurrentState() already sees the new state.
        currentState = OpenVpnState.builder().vpnState(vpnState).detailedState(detailedState).build();
        if (vpnState == IVpnStateListener.STATE_DISCONNECTED) {
            notificationManager().cancel(notificationConfiguration.getNotificationId());
        }
        vpnStateManager.notifyStateChange(vpnState, detailedState);
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static String quote(String value) {
        // Backslashes are doubled before quotes are escaped, so the escapes added for quotes are
        // not doubled again; e.g. ab"c\d becomes "ab\"c\\d".
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /**
     * Synchronized so commands from disconnect() and connect() never interleave; the loop repeats
     * because one write may take only part of the buffer.
     */
    private synchronized void send(String commands) throws IOException {
        ByteBuffer buffer = ByteBuffer.wrap(commands.getBytes(StandardCharsets.UTF_8));
        while (buffer.hasRemaining()) {
            management.write(buffer);
        }
    }

    // Closes the link, gives the engine 5 s to exit before it is killed, and removes the socket.
    private void close(Process process, Path socketDir) {
        try {
            if (management != null) {
                management.close();
            }
        } catch (IOException e) {
            // The link is gone either way.
        }
        if (process != null) {
            try {
                // waitFor returns after at most 5 s whether or not the engine has exited, and
                // destroy() follows either way; an interrupt during the wait is restored for the
                // caller.
                process.waitFor(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            process.destroy();
        }
        try {
            if (socketDir != null) {
                // The socket file goes first because Files.delete fails on a directory that is not
                // empty.
                Files.deleteIfExists(socketDir.resolve("mgmt"));
                Files.delete(socketDir);
            }
        } catch (IOException e) {
            // Left for the OS to clear with the rest of the temp dir.
        }
    }
}
