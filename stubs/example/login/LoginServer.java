/*
 * Stand-in for the login server at login.example, a sign-in service that is not rebuilt: a small
 * HTTPS server on 127.0.0.1:443. The JVM maps login.example here (jdk.net.hosts.file=stubs/hosts)
 * and trusts stubs/login.p12, which holds the server's key and certificate too. Each reply is HTTP
 * 200 with {"code":...,"message":...}; on code 200 message is a JSON string with the openid.
 */
package example.login;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class LoginServer {
    private static HttpsServer server;
    /** googleId to the android_id it is bound to. */
    private static final Map<String, String> bindings = new ConcurrentHashMap<>();

    /** Starts the server once per process; later calls find it running. */
    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/login/device", exchange -> {
            String androidId = body(exchange).optString("android_id");
            if (androidId.isEmpty()) {
                reply(exchange, 400, "android_id is missing");
            } else {
                reply(exchange, 200, openid("device:" + androidId));
            }
        });
        server.createContext("/login/device-bind", exchange -> {
            JSONObject body = body(exchange);
            String androidId = body.optString("android_id");
            String googleId = body.optString("googleId");
            if (androidId.isEmpty() || googleId.isEmpty()) {
                reply(exchange, 400, "android_id and googleId are required");
                return;
            }
            String boundTo = bindings.putIfAbsent(googleId, androidId);
            boolean free = boundTo == null || boundTo.equals(androidId);
            reply(exchange, free ? 200 : 409, openid("google:" + googleId));
        });
        server.start();
    }

    /** The same key always gets the same openid. */
    private static String openid(String key) {
        String openid = UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).toString();
        return new JSONObject(Map.of("openid", openid)).toString();
    }

    private static JSONObject body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (org.json.JSONException e) {
            return new JSONObject();
        }
    }

    private static void reply(HttpExchange exchange, int code, String message) throws IOException {
        byte[] reply = new JSONObject(Map.of("code", code, "message", message)).toString()
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }
}
