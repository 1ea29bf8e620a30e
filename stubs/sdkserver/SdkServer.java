package sdkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the SDK's servers (data, push, pay), which are not in this source: one HTTP server
 * on 127.0.0.1 at a free port. It answers every path the SDK calls from the request's fields and
 * keeps each request's fields, with its path under "path", for the tests to read.
 */
public class SdkServer {
    private final HttpServer server;
    private final Map<String, JSONObject> payInfo = new HashMap<>();
    public final List<Map<String, String>> received = new CopyOnWriteArrayList<>();

    public SdkServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    /**
     * Adds a currency to the pay server's table: its pay area and whether web pay is open for it.
     */
    public SdkServer payInfo(String currency, String payArea, boolean canPay) throws Exception {
        payInfo.put(currency, new JSONObject().put("payArea", payArea).put("canPay", canPay).put("currency", currency));
        return this;
    }

    public SdkServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Waits up to five seconds for a request to path whose field key holds value.
     */
    public Map<String, String> await(String path, String key, String value) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            for (Map<String, String> fields : received) {
                if (path.equals(fields.get("path")) && value.equals(fields.get(key))) {
                    return fields;
                }
            }
            Thread.sleep(10);
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> fields = parse(exchange.getRequestURI().getRawQuery());
        fields.putAll(parse(read(exchange.getRequestBody())));
        fields.put("path", path);
        received.add(fields);
        JSONObject answer = new JSONObject();
        try {
            if (path.equals("/track") || path.equals("/push/report")) {
                answer.put("code", 0).put("message", "ok").put("data", new JSONObject());
            } else if (path.equals("/papi/client/pay/info") && payInfo.containsKey(fields.get("currency"))) {
                answer.put("code", 0).put("message", "ok").put("data", payInfo.get(fields.get("currency")));
            } else if (path.equals("/papi/client/pay/info")) {
                answer.put("code", 1001).put("message", "currency not supported: " + fields.get("currency"));
            } else {
                answer.put("code", 404).put("message", "no such path: " + path);
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
        byte[] body = answer.toString().getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parse(String form) throws IOException {
        Map<String, String> fields = new HashMap<>();
        if (form == null || form.isEmpty()) return fields;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            fields.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return fields;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            body.write(buffer, 0, n);
        }
        return body.toString("UTF-8");
    }
}
