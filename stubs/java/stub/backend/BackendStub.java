// Stand-in for the app's backend (the server behind net/APIService): a small HTTP server on a loopback
// port that answers the APIService paths from in-memory state seeded from backend/seed.json.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start with {@link #start(int)} (port 0 picks a free port) and stop with {@link #stop()}, or run
 * {@code java stub.backend.BackendStub [port]} (default 8765). Each area registers its paths in its
 * own XEndpoints class, one small handler per path.
 */
public class BackendStub {

    public static final int DEFAULT_PORT = 8765;
    /** The port of the live heartbeat server beside the default port (heartbeat_port in res/values/core.xml). */
    public static final int HEARTBEAT_PORT = 8891;
    /** The body code of a successful answer (Constants.BaseCode). */
    public static final int SUCCESS = 200;
    /** The body code of a call that needs a user and has none; BaseObserver logs the app out on it. */
    public static final int UNAUTHORIZED = 401;

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** Answers one request; returns the data of a successful answer, a Reply, or a Raw body. */
    public interface Endpoint {
        Object handle(Call call);
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Endpoint endpoint;

        Route(String method, String path, Endpoint endpoint) {
            this.method = method;
            this.segments = Call.split(path);
            this.endpoint = endpoint;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final Store store;
    private HttpServer server;
    private ExecutorService executor;
    private HeartbeatListener heartbeat;

    public BackendStub() {
        store = new Store();
        AccountEndpoints.register(this);
        UploadEndpoints.register(this);
        HomeEndpoints.register(this);
        ShopEndpoints.register(this);
        OrderEndpoints.register(this);
        MyEndpoints.register(this);
        GrowEndpoints.register(this);
        LiveEndpoints.register(this);
        CommunityEndpoints.register(this);
        CommonEndpoints.register(this);
    }

    public static BackendStub start(int port) {
        BackendStub stub = new BackendStub();
        try {
            stub.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + port, e);
        }
        stub.executor = Executors.newCachedThreadPool();
        stub.server.setExecutor(stub.executor);
        stub.server.createContext("/", stub::serve);
        stub.server.start();
        stub.heartbeat = HeartbeatListener.start(stub.store, port == DEFAULT_PORT ? HEARTBEAT_PORT : 0);
        return stub;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            heartbeat.stop();
            server = null;
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's api_base_url must hold to reach this server. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public Store getStore() {
        return store;
    }

    /** The last SMS code "sent" to this mobile (no SMS goes out), or null. */
    public String getLastSmsCode(String mobile) {
        synchronized (store) {
            return store.lastSmsCode(mobile);
        }
    }

    public void get(String path, Endpoint endpoint) {
        routes.add(new Route("GET", path, endpoint));
    }

    public void post(String path, Endpoint endpoint) {
        routes.add(new Route("POST", path, endpoint));
    }

    public void put(String path, Endpoint endpoint) {
        routes.add(new Route("PUT", path, endpoint));
    }

    public void delete(String path, Endpoint endpoint) {
        routes.add(new Route("DELETE", path, endpoint));
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String[] segments = Call.split(exchange.getRequestURI().getRawPath());
            boolean pathKnown = false;
            for (Route route : routes) {
                if (!Call.matches(route.segments, segments)) {
                    continue;
                }
                pathKnown = true;
                if (!route.method.equals(exchange.getRequestMethod())) {
                    continue;
                }
                Call call = new Call(exchange, store, route.segments, segments);
                Object result;
                try {
                    synchronized (store) {
                        result = route.endpoint.handle(call);
                    }
                } catch (StubError e) {
                    result = new Reply(e.code, e.getMessage(), null);
                }
                if (result instanceof Raw) {
                    Raw raw = (Raw) result;
                    send(exchange, raw.status, raw.contentType, raw.body);
                } else {
                    Reply reply = result instanceof Reply ? (Reply) result : Reply.ok(result);
                    JsonObject json = new JsonObject();
                    json.addProperty("code", reply.code);
                    json.addProperty("msg", reply.msg);
                    json.add("data", GSON.toJsonTree(reply.data));
                    send(exchange, 200, "application/json; charset=utf-8",
                            GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            send(exchange, pathKnown ? 405 : 404, "text/plain; charset=utf-8",
                    ((pathKnown ? "method not allowed: " : "no such path: ") + exchange.getRequestMethod() + " "
                            + exchange.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** A body code, message and data answered as {"code":..,"msg":..,"data":..}. */
    public static final class Reply {
        final int code;
        final String msg;
        final Object data;

        public Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }

        public static Reply ok(Object data) {
            return new Reply(SUCCESS, "操作成功", data);
        }

        public static Reply ok(Object data, String msg) {
            return new Reply(SUCCESS, msg, data);
        }
    }

    /** A non-JSON answer (a stored file, an upload result). */
    public static final class Raw {
        final int status;
        final String contentType;
        final byte[] body;

        public Raw(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        BackendStub stub = start(port);
        System.out.println("backend stand-in listening on " + stub.getBaseUrl() + ", heartbeats on port " + stub.heartbeat.getPort());
    }
}
