// Stand-in for the app's backend: the heartbeat server a live anchor's app keeps a TCP connection to
// (utils/socket/client/HeartBeatClient). It takes one JSON line a beat, {"type":"heartbeat","userId":id},
// and counts each beat on that anchor's live room (LiveEndpoints.heartbeat). Started and stopped with
// the backend stand-in.
package stub.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

final class HeartbeatListener {

    private final Store store;
    private final ServerSocket server;
    private final List<Socket> connections = new CopyOnWriteArrayList<>();

    private HeartbeatListener(Store store, ServerSocket server) {
        this.store = store;
        this.server = server;
    }

    /** Listens on the loopback port (0 picks a free one). */
    static HeartbeatListener start(Store store, int port) {
        ServerSocket server;
        try {
            server = new ServerSocket();
            server.setReuseAddress(true);
            server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen for heartbeats on port " + port, e);
        }
        HeartbeatListener listener = new HeartbeatListener(store, server);
        Thread accept = new Thread(listener::accept, "heartbeat-accept");
        accept.setDaemon(true);
        accept.start();
        return listener;
    }

    int getPort() {
        return server.getLocalPort();
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                connections.add(socket);
                Thread reader = new Thread(() -> read(socket), "heartbeat-connection");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void read(Socket socket) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                JsonObject beat;
                try {
                    beat = JsonParser.parseString(line).getAsJsonObject();
                } catch (RuntimeException e) {
                    continue;
                }
                if ("heartbeat".equals(AccountEndpoints.text(beat, "type")) && beat.has("userId")) {
                    synchronized (store) {
                        LiveEndpoints.heartbeat(store, beat.get("userId").getAsLong());
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            // the connection ended
        } finally {
            connections.remove(socket);
        }
    }

    void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
        for (Socket socket : connections) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
