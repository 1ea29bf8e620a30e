/*
 * Each execute call runs on a shared cached thread pool. post sends the arguments as a URL-encoded
 * form and reads the whole body; execute then parses it and posts exactly one callback to the main
 * looper. Code 0 means success, and data is parsed into the callback's class. Any other code, and
 * any exception along the way, lands in onRequestFailed.
 */
package com.gs.android.base.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.gs.android.base.net.model.SimpleHttpCallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One form POST to the SDK's server a call, on a background thread; the JSON answer
 * {"code":0,"message":"...","data":{...}} goes to the callback on the main thread.
 */
public class NetworkUtil {
    /** Code given to the callback when the request itself fails. */
    public static final int CODE_IO_ERROR = -1;
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();

    public static <T> void execute(String host, String path, Map<String, String> args, SimpleHttpCallback<T> callback) {
        EXECUTOR.execute(() -> {
            Runnable result;
            try {
                // Any failure here goes to the catch below: an HTTP error status (getInputStream
                // throws), bad JSON or a missing "code".
                JsonObject answer = JsonParser.parseString(post(host + path, args)).getAsJsonObject();
                int code = answer.get("code").getAsInt();
                String message = answer.has("message") ? answer.get("message").getAsString() : "";
                JsonElement data = answer.get("data");
                if (code == 0) {
                    // A missing or null "data" gives a null parsed value.
                    T parsed = GSON.fromJson(data, callback.dataClass);
                    result = () -> callback.onRequestSuccess(parsed);
                } else {
                    // The failure map is passed only when data is a JSON object; Gson reads its
                    // numbers as Double.
                    Map<String, Object> map = data != null && data.isJsonObject() ? GSON.fromJson(data, Map.class) : null;
                    result = () -> callback.onRequestFailed(code, message, map);
                }
            } catch (Exception e) {
                // Code -1 with the exception's message, or "null" when it has none.
                result = () -> callback.onRequestFailed(CODE_IO_ERROR, String.valueOf(e.getMessage()), null);
            }
            // Every branch posts here, so each call gets exactly one callback, always on the main
            // thread.
            MAIN.post(result);
        });
    }

    private static String post(String url, Map<String, String> args) throws Exception {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> arg : args.entrySet()) {
            if (form.length() > 0) form.append('&');
            // Pairs are joined with "&" and encoded as UTF-8 form fields: {"a": "x y"} becomes
            // "a=x+y". A null value is sent as "null".
            form.append(URLEncoder.encode(arg.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(arg.getValue()), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                return body.toString("UTF-8");
            }
        } finally {
            // Releases the connection whether the request succeeded or threw.
            connection.disconnect();
        }
    }
}
