// Stand-in for the app's backend: its in-memory state, loaded from the seed file backend/seed.json
// (users, live channels and rooms, goods, banners, gifts, tasks, levels, recharge panel, report reasons)
// plus what the calls add: login sessions, sent SMS codes, visitors, uploaded files.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Store {

    static final String SEED_RESOURCE = "/backend/seed.json";
    static final Path SEED_FILE = Paths.get("stubs", "resources", "backend", "seed.json");

    final SecureRandom random = new SecureRandom();
    /** The key this server signs its upload tokens and IM signatures with. */
    final byte[] secretKey = new byte[32];

    private final JsonObject data;
    private final Map<String, Long> sessions = new HashMap<>();
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();

    static final class SmsCode {
        final String code;
        final long sentAt;
        boolean used;

        SmsCode(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    static final class StoredFile {
        final byte[] bytes;
        final String contentType;

        StoredFile(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    Store() {
        random.nextBytes(secretKey);
        data = loadSeed();
    }

    private static JsonObject loadSeed() {
        try (InputStream in = Store.class.getResourceAsStream(SEED_RESOURCE)) {
            if (in != null) {
                try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(reader).getAsJsonObject();
                }
            }
            if (Files.exists(SEED_FILE)) {
                return JsonParser.parseString(new String(Files.readAllBytes(SEED_FILE), StandardCharsets.UTF_8))
                        .getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the seed data", e);
        }
        throw new IllegalStateException("seed data not found: " + SEED_RESOURCE + " on the class path or " + SEED_FILE);
    }

    /** A list of the state by name ("users", "goods", ...), created empty when the seed has none. */
    public JsonArray list(String name) {
        JsonElement element = data.get(name);
        if (element == null || !element.isJsonArray()) {
            JsonArray array = new JsonArray();
            data.add(name, array);
            return array;
        }
        return element.getAsJsonArray();
    }

    /** An object of the state by name ("youthPrompt", ...), created empty when the seed has none. */
    public JsonObject object(String name) {
        JsonElement element = data.get(name);
        if (element == null || !element.isJsonObject()) {
            JsonObject object = new JsonObject();
            data.add(name, object);
            return object;
        }
        return element.getAsJsonObject();
    }

    /** The first entry of the list whose field, as text, equals value; null if none. */
    public JsonObject find(String list, String field, Object value) {
        if (value == null) {
            return null;
        }
        String wanted = String.valueOf(value);
        for (JsonElement element : list(list)) {
            JsonObject object = element.getAsJsonObject();
            JsonElement got = object.get(field);
            if (got != null && !got.isJsonNull() && got.isJsonPrimitive() && got.getAsString().equals(wanted)) {
                return object;
            }
        }
        return null;
    }

    /** One more than the largest numeric id field in the list (or start when the list is empty). */
    public long nextId(String list, String field, long start) {
        long max = start - 1;
        for (JsonElement element : list(list)) {
            JsonElement id = element.getAsJsonObject().get(field);
            if (id != null && id.isJsonPrimitive() && id.getAsJsonPrimitive().isNumber()) {
                max = Math.max(max, id.getAsLong());
            }
        }
        return max + 1;
    }

    /** HMAC-SHA256 of the text with this server's key, URL-safe base64. */
    public String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secretKey, "HmacSHA256"));
            return Base64.getUrlEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public JsonObject userById(long userId) {
        return find("users", "userId", userId);
    }

    /** Starts a session for the user and returns its login token. */
    public String login(JsonObject user) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        sessions.put(token.toString(), user.get("userId").getAsLong());
        return token.toString();
    }

    public JsonObject userByToken(String token) {
        Long userId = sessions.get(token);
        return userId == null ? null : userById(userId);
    }

    public void logout(String token) {
        sessions.remove(token);
    }

    void saveSmsCode(String mobile, String code) {
        smsCodes.put(mobile, new SmsCode(code, System.currentTimeMillis()));
    }

    SmsCode smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    void useSmsCode(String mobile) {
        SmsCode code = smsCodes.get(mobile);
        if (code != null) {
            code.used = true;
        }
    }

    String lastSmsCode(String mobile) {
        SmsCode code = smsCodes.get(mobile);
        return code == null ? null : code.code;
    }

    void saveFile(String bucket, String key, byte[] bytes, String contentType) {
        files.put(bucket + "/" + key, new StoredFile(bytes, contentType));
    }

    StoredFile file(String bucket, String key) {
        return files.get(bucket + "/" + key);
    }
}
