// Stand-in for the Qiniu Android SDK's UploadManager: no Qiniu cloud is reachable here, so put() sends the
// file's bytes to the storage address named in the upload token (the backend stand-in hands such tokens
// out) and calls the handler back on the main looper, as the real client does.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class UploadManager {

    public static final int NETWORK_ERROR = -1;
    public static final int CANCELLED = -2;
    public static final int INVALID_FILE = -3;
    public static final int INVALID_TOKEN = -5;

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "qiniu-upload");
        thread.setDaemon(true);
        return thread;
    });

    public UploadManager() {
    }

    public void put(File file, String key, String token, UpCompletionHandler completionHandler, UploadOptions options) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            JSONObject[] response = new JSONObject[1];
            ResponseInfo info = upload(file, key, token, options, response);
            // Progress is reported only once, as 1.0 after a successful upload, while the Qiniu
            // SDK calls the progress handler repeatedly as the bytes are sent.
            if (info.isOK() && options != null && options.progressHandler != null) {
                mainHandler.post(() -> options.progressHandler.progress(key, 1.0));
            }
            mainHandler.post(() -> completionHandler.complete(key, info, response[0]));
        });
    }

    private static ResponseInfo upload(File file, String key, String token, UploadOptions options, JSONObject[] response) {
        // The signal is asked only once, before anything is sent; the Qiniu SDK also checks it
        // while the upload runs.
        if (options != null && options.cancellationSignal != null && options.cancellationSignal.isCancelled()) {
            return new ResponseInfo(CANCELLED, "cancelled by user");
        }
        String upHost;
        try {
            String encodedPolicy = token.substring(token.lastIndexOf(':') + 1);
            JSONObject policy = new JSONObject(new String(Base64.getUrlDecoder().decode(encodedPolicy), StandardCharsets.UTF_8));
            upHost = policy.getString("upHost");
        } catch (RuntimeException | JSONException e) {
            return new ResponseInfo(INVALID_TOKEN, "invalid token");
        }
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(file.toPath());
        } catch (IOException | RuntimeException e) {
            return new ResponseInfo(INVALID_FILE, "file not readable: " + file);
        }
        try {
            // The file goes up as raw bytes in one PUT, whereas the Qiniu SDK's form upload POSTs
            // a multipart form.
            HttpURLConnection connection = (HttpURLConnection) new URL(upHost + "/"
                    + URLEncoder.encode(key, "UTF-8").replace("+", "%20")).openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setRequestProperty("Authorization", "UpToken " + token);
            connection.setRequestProperty("Content-Type",
                    options != null && options.mimeType != null ? options.mimeType : "application/octet-stream");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(bytes);
            }
            int status = connection.getResponseCode();
            String body = read(status >= 400 ? connection.getErrorStream() : connection.getInputStream());
            connection.disconnect();
            try {
                response[0] = new JSONObject(body);
            } catch (JSONException e) {
                response[0] = null;
            }
            if (status == 200) {
                return new ResponseInfo(status, null);
            }
            String error = response[0] != null ? response[0].optString("error", "status " + status) : "status " + status;
            return new ResponseInfo(status, error);
        } catch (IOException e) {
            return new ResponseInfo(NETWORK_ERROR, "Network error: " + e.getMessage());
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
