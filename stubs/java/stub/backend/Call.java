// Stand-in for the app's backend: one request as the endpoints see it (path segments, query, JSON body,
// the user its login token names, paging).
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Call {

    private final HttpExchange exchange;
    private final Store store;
    private final Map<String, String> pathParams = new HashMap<>();
    private final Map<String, List<String>> query = new HashMap<>();
    private final byte[] bytes;
    private JsonObject body;

    Call(HttpExchange exchange, Store store, String[] pattern, String[] segments) throws IOException {
        this.exchange = exchange;
        this.store = store;
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].startsWith("{")) {
                pathParams.put(pattern[i].substring(1, pattern[i].length() - 1), decode(segments[i]));
            }
        }
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                query.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            }
        }
        try (InputStream in = exchange.getRequestBody()) {
            bytes = in.readAllBytes();
        }
    }

    static String[] split(String path) {
        String trimmed = path.replaceAll("^/+|/+$", "");
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/+");
    }

    static boolean matches(String[] pattern, String[] segments) {
        if (pattern.length != segments.length) {
            return false;
        }
        for (int i = 0; i < pattern.length; i++) {
            if (!pattern[i].startsWith("{") && !pattern[i].equals(segments[i])) {
                return false;
            }
        }
        return true;
    }

    /** Percent-decodes a path segment ('+' stays a plus there). */
    static String decode(String segment) {
        return URLDecoder.decode(segment.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    public Store store() {
        return store;
    }

    public String method() {
        return exchange.getRequestMethod();
    }

    public String path(String name) {
        return pathParams.get(name);
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The first value of a query parameter, or null. */
    public String query(String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** Every value of a repeated query parameter (e.g. ?goodsIds=1&goodsIds=2). */
    public List<String> queries(String name) {
        List<String> values = query.get(name);
        return values == null ? Collections.emptyList() : values;
    }

    public byte[] bytes() {
        return bytes;
    }

    /** The JSON body as an object (empty when there is none). */
    public JsonObject body() {
        if (body == null) {
            body = new JsonObject();
            String text = new String(bytes, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                try {
                    body = JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    throw new StubError(400, "请求体不是合法的JSON");
                }
            }
        }
        return body;
    }

    /** A parameter from the query or else the JSON body, as text; null when absent. */
    public String param(String name) {
        String value = query(name);
        if (value != null) {
            return value;
        }
        JsonElement element = body().get(name);
        if (element == null || element.isJsonNull()) {
            return null;
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    /** A parameter that must be present and non-blank. */
    public String required(String name) {
        String value = param(name);
        if (value == null || value.trim().isEmpty()) {
            throw new StubError(400, "缺少参数" + name);
        }
        return value.trim();
    }

    public long longParam(String name, long fallback) {
        String value = param(name);
        if (value == null || value.trim().isEmpty()) {
            return fallback;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new StubError(400, "参数" + name + "格式不正确");
        }
    }

    /**
     * The login token the app sends: the "token" header, or else "Authorization" (with or without
     * "Bearer "). Header names are matched without regard to case.
     */
    public String token() {
        String token = header("token");
        if (token == null || token.trim().isEmpty()) {
            token = header("Authorization");
            if (token != null && token.regionMatches(true, 0, "Bearer ", 0, 7)) {
                token = token.substring(7);
            }
        }
        return token == null || token.trim().isEmpty() ? null : token.trim();
    }

    /** The logged-in user the token names, or null. */
    public JsonObject user() {
        String token = token();
        return token == null ? null : store.userByToken(token);
    }

    /** The logged-in user; a call that needs one and has none answers code 401. */
    public JsonObject requireUser() {
        JsonObject user = user();
        if (user == null) {
            throw new StubError(BackendStub.UNAUTHORIZED, "登录已失效，请重新登录");
        }
        return user;
    }

    public int pageNo() {
        return (int) Math.max(1, longParam("pageNo", 1));
    }

    public int pageSize() {
        return (int) Math.max(1, longParam("pageSize", 10));
    }

    /** The slice of the list that pageNo/pageSize select (pages count from 1). */
    public <T> List<T> page(List<T> all) {
        int from = (pageNo() - 1) * pageSize();
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize())));
    }

    /** The address this request reached the server at, e.g. http://127.0.0.1:8765 (no trailing slash). */
    public String host() {
        String host = header("Host");
        if (host == null || host.isEmpty()) {
            host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
        }
        return "http://" + host;
    }
}
