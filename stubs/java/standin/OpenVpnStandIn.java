// Stand-in for the OpenVPN engine: checks --config, speaks the management protocol on its unix socket, logs in against accounts.tsv.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.StandardProtocolFamily;
import java.net.UnixDomainSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OpenVpnStandIn {
    private static SocketChannel client;
    private static boolean stateOn;
    private static boolean logOn;

    // args: <accounts.tsv> --config <file>
    public static void main(String[] args) throws Exception {
        Path accounts = Path.of(args[0]);
        Map<String, String> options = new HashMap<>();
        for (String line : Files.readAllLines(Path.of(args[Arrays.asList(args).indexOf("--config") + 1]))) {
            String[] option = line.trim().split("\\s+", 2);
            options.put(option[0], option.length > 1 ? option[1] : "");
        }
        String missing = "";
        for (String key : List.of("remote", "<ca>", "auth-user-pass", "management")) {
            missing += options.containsKey(key) ? "" : " " + key;
        }
        String[] management = options.getOrDefault("management", "").split(" ");
        if (management.length < 2 || !management[1].equals("unix")) {
            System.err.println("Options error: no unix management socket;" + missing);
            System.exit(1);
        }
        Path socket = Path.of(management[0]);
        Files.deleteIfExists(socket);
        ServerSocketChannel server = ServerSocketChannel.open(StandardProtocolFamily.UNIX);
        server.bind(UnixDomainSocketAddress.of(socket));
        client = server.accept();
        Files.delete(socket);
        send(">INFO:OpenVPN Management Interface Version 5 (stand-in)");
        if (!missing.isEmpty()) {
            send(">FATAL:Options error: missing" + missing);
            System.exit(1);
        }
        String[] remote = options.get("remote").split(" ");
        send(">HOLD:Waiting for hold release:0");
        BufferedReader in = new BufferedReader(new InputStreamReader(Channels.newInputStream(client), StandardCharsets.UTF_8));
        String user = null;
        long interval = 0;
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split(" ", 3);
            if (words.length < 2 || !List.of("state", "log", "bytecount", "hold", "username", "password", "signal").contains(words[0])) {
                send("ERROR: unknown command [" + line + "]");
                continue;
            }
            send("SUCCESS: " + words[0]);
            switch (words[0]) {
                case "state" -> stateOn = words[1].equals("on");
                case "log" -> logOn = words[1].equals("on");
                case "bytecount" -> interval = Long.parseLong(words[1]);
                case "hold" -> {
                    if (words[1].equals("release")) {
                        send(">PASSWORD:Need 'Auth' username/password");
                    }
                }
                case "username" -> user = unquote(words[2]).split("@")[0];
                case "password" -> {
                    if (!knows(accounts, user, unquote(words[2]))) {
                        send(">PASSWORD:Verification Failed: 'Auth'");
                        exit("auth-failure");
                    }
                    for (String state : List.of("WAIT", "AUTH", "GET_CONFIG", "ASSIGN_IP", "ADD_ROUTES")) {
                        state(state + ",,,,,,");
                    }
                    log("Peer Connection Initiated with " + remote[0] + ":" + remote[1]);
                    state("CONNECTED,SUCCESS,," + remote[0] + "," + remote[1] + ",,");
                    log("Initialization Sequence Completed");
                    countBytes(interval);
                }
                default -> exit(words[1]);
            }
        }
    }

    private static boolean knows(Path accounts, String user, String password) throws IOException {
        for (String row : Files.readAllLines(accounts)) {
            String[] fields = row.split("\t");
            if (!row.startsWith("#") && fields.length > 1 && fields[0].equals(user) && fields[1].equals(password)) {
                return true;
            }
        }
        return false;
    }

    // Sends growing totals every interval seconds, as if traffic flowed at a steady rate.
    private static void countBytes(long interval) {
        long start = System.currentTimeMillis();
        Thread counter = new Thread(() -> {
            try {
                while (interval > 0) {
                    Thread.sleep(interval * 1000);
                    long millis = System.currentTimeMillis() - start;
                    send(">BYTECOUNT:" + millis * 40 + "," + millis * 8);
                }
            } catch (InterruptedException | IOException e) {
                System.exit(0);
            }
        });
        counter.setDaemon(true);
        counter.start();
    }

    private static void state(String rest) throws IOException {
        if (stateOn) {
            send(">STATE:" + System.currentTimeMillis() / 1000 + "," + rest);
        }
    }

    private static void log(String message) throws IOException {
        if (logOn) {
            send(">LOG:" + System.currentTimeMillis() / 1000 + ",I," + message);
        }
    }

    private static void exit(String reason) throws IOException {
        try {
            log(reason + " received, process exiting");
            state("EXITING," + reason + ",,,,,");
        } finally {
            System.exit(0);
        }
    }

    // "a \"b\"" -> a "b"
    private static String unquote(String value) {
        if (!value.startsWith("\"")) {
            return value;
        }
        StringBuilder out = new StringBuilder();
        for (int i = 1; i < value.length() - 1; i++) {
            char c = value.charAt(i);
            out.append(c == '\\' ? value.charAt(++i) : c);
        }
        return out.toString();
    }

    private static synchronized void send(String line) throws IOException {
        ByteBuffer buffer = ByteBuffer.wrap((line + "\n").getBytes(StandardCharsets.UTF_8));
        while (buffer.hasRemaining()) {
            client.write(buffer);
        }
    }
}
