// Stand-in for the app's backend: the Qiniu upload tokens (handed out AES/CBC encrypted, as the screens
// decrypt them) and the storage itself, which takes the uploads and serves them back at domain + "/" + key.
package stub.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Hands out upload tokens, then takes and serves back the uploaded files, sharing the Store's file
 * map and signing key. The token route picks the bucket from the file name, puts bucket, deadline
 * and upload address in a policy, and returns the signed "accessKey:sign:policy" token
 * AES-encrypted with the current time as key. The upload route saves a PUT's bytes under the
 * policy's bucket and the path key only when the token's prefix, signature and deadline check out,
 * then answers the key and its hash. Downloads find files by bucket and key, so the token comes
 * first, then the upload.
 */
final class UploadEndpoints {

    /** The IV the screens decrypt the upload token with (SendEvaluateActivity, AnchorAuthenticationActivity, BroadCastSettingActivity). */
    static final String TOKEN_IV = "show-qingqu-byte";
    /** Sixteen characters, so that the whole first cipher block of the token is the access key. */
    static final String ACCESS_KEY = "StubAccessKey-01";
    static final long TOKEN_SECONDS = 3600;
    static final int BLOCK = 4 * 1024 * 1024;

    private UploadEndpoints() {
    }

    static void register(BackendStub stub) {
        stub.get("/tool-qiniu-oss/file/upload/token", UploadEndpoints::uploadToken);
        stub.put("/qiniu/upload/{key}", UploadEndpoints::upload);
        stub.get("/qiniu/{bucket}/{key}", UploadEndpoints::download);
    }

    /** The screens' own test for a video file name. */
    static boolean isVideo(String name) {
        return name.contains("mp4") || name.contains("MOV") || name.contains("avi") || name.contains("3gp");
    }

    /**
     * data.token is "accessKey:sign:policy" encrypted with AES/CBC/PKCS5 (key = data.currentTime,
     * IV = TOKEN_IV, base64); the policy names the bucket, the deadline and the upload address.
     * data.clientName is the domain the files are served back under.
     */
    static Object uploadToken(Call call) {
        String fileName = call.required("fileName");
        String bucket = isVideo(fileName) ? "video" : "img";
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", bucket);
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + TOKEN_SECONDS);
        policy.addProperty("upHost", call.host() + "/qiniu/upload");
        String encodedPolicy = Base64.getUrlEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
        // The middle part is the HMAC-SHA256 of the encoded policy under the Store's random key,
        // unlike Qiniu, which signs it with HMAC-SHA1 under the account's secret key.
        String uploadToken = ACCESS_KEY + ":" + call.store().sign(encodedPolicy) + ":" + encodedPolicy;
        String currentTime = String.format("%016d", System.currentTimeMillis());
        JsonObject data = new JsonObject();
        data.addProperty("token", encrypt(uploadToken, currentTime));
        data.addProperty("currentTime", currentTime);
        data.addProperty("clientName", call.host() + "/qiniu/" + bucket);
        return data;
    }

    static String encrypt(String text, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(TOKEN_IV.getBytes(StandardCharsets.UTF_8)));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** PUT of the file's bytes with "Authorization: UpToken <token>"; answers {"key","hash"} like Qiniu. */
    static Object upload(Call call) {
        String key = call.path("key");
        String authorization = call.header("Authorization");
        if (authorization == null || !authorization.startsWith("UpToken ")) {
            return error(401, "no token");
        }
        String token = authorization.substring("UpToken ".length()).trim();
        if (!token.startsWith(ACCESS_KEY + ":")) {
            return error(401, "bad token");
        }
        int last = token.lastIndexOf(':');
        int middle = last < 0 ? -1 : token.lastIndexOf(':', last - 1);
        if (middle < 0) {
            return error(401, "bad token");
        }
        String encodedPolicy = token.substring(last + 1);
        if (!call.store().sign(encodedPolicy).equals(token.substring(middle + 1, last))) {
            return error(401, "bad token");
        }
        JsonObject policy;
        try {
            policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(encodedPolicy),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return error(401, "bad token");
        }
        if (policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) {
            return error(401, "token out of date");
        }
        String contentType = call.header("Content-Type");
        if (contentType == null || !contentType.contains("/") || contentType.startsWith("application/octet-stream")
                || contentType.startsWith("application/x-www-form-urlencoded")) {
            contentType = URLConnection.guessContentTypeFromName(key);
        }
        if (contentType == null) {
            contentType = "application/octet-stream";
        }
        byte[] bytes = call.bytes();
        call.store().saveFile(policy.get("scope").getAsString(), key, bytes, contentType);
        JsonObject answer = new JsonObject();
        answer.addProperty("key", key);
        answer.addProperty("hash", etag(bytes));
        return new BackendStub.Raw(200, "application/json; charset=utf-8",
                answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    static Object download(Call call) {
        Store.StoredFile file = call.store().file(call.path("bucket"), call.path("key"));
        if (file == null) {
            return error(404, "file not found");
        }
        return new BackendStub.Raw(200, file.contentType, file.bytes);
    }

    static BackendStub.Raw error(int status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", message);
        return new BackendStub.Raw(status, "application/json; charset=utf-8",
                answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Qiniu's file hash: SHA-1 of the data (of the 4 MB blocks' SHA-1s when larger), prefixed, URL-safe base64. */
    static String etag(byte[] bytes) {
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            byte[] digest;
            byte prefix;
            if (bytes.length <= BLOCK) {
                digest = sha1.digest(bytes);
                prefix = 0x16;
            } else {
                MessageDigest all = MessageDigest.getInstance("SHA-1");
                for (int from = 0; from < bytes.length; from += BLOCK) {
                    sha1.update(bytes, from, Math.min(BLOCK, bytes.length - from));
                    all.update(sha1.digest());
                }
                digest = all.digest();
                prefix = (byte) 0x96;
            }
            byte[] tagged = new byte[digest.length + 1];
            tagged[0] = prefix;
            System.arraycopy(digest, 0, tagged, 1, digest.length);
            return Base64.getUrlEncoder().encodeToString(tagged);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
