// Backend replacement: a small HTTPS server standing in for the app's backend on this machine.
// It answers the app's form posts to https://<host>/Login/mobileapp/<endpoint> from its in-memory
// data (seeded from data.json beside this file) and serves files under https://<host>/Login/<path>.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackendServer {

    /** One endpoint: computes the reply body from the posted fields. */
    interface Endpoint {
        String answer(Map<String, String> fields) throws JSONException;
    }

    public static BackendServer instance;

    public final JSONObject data;
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final Map<String, Endpoint> endpoints = new HashMap<>();
    private HttpsServer server;

    public BackendServer(JSONObject data) {
        this.data = data;
        endpoints.put("checkVersion", this::checkVersion);
        endpoints.put("getHomeData", fields -> categoryTree());
        endpoints.put("getQuizCategory", fields -> categoryTree());
        endpoints.put("checkNotifications", this::checkNotifications);
        HomeEndpoints.register(this);
        AccountEndpoints.register(this);
        QuizEndpoints.register(this);
        MediaEndpoints.register(this);
        StoreEndpoints.register(this);
    }

    /** Starts the server once per JVM (tests in several class loaders share the port), seeded from data.json. */
    public static synchronized void startOnce() throws Exception {
        if (System.getProperty("backend.running") != null) return;
        String dir = System.getProperty("backend.dir", "stubs/backend");
        String json = new String(Files.readAllBytes(new File(dir, "data.json").toPath()), StandardCharsets.UTF_8);
        instance = new BackendServer(new JSONObject(json));
        instance.loadFiles(new File(dir, "files"), "");
        instance.start(System.getProperty("backend.keystore", "target/backend/keystore.jks"), "backend");
        System.setProperty("backend.running", "true");
    }

    void loadFiles(File dir, String prefix) throws IOException {
        File[] list = dir.listFiles();
        if (list == null) return;
        for (File file : list) {
            if (file.isDirectory()) loadFiles(file, prefix + file.getName() + "/");
            else files.put(prefix + file.getName(), Files.readAllBytes(file.toPath()));
        }
    }

    public void start(String keystorePath, String password) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(keystorePath)) {
            keyStore.load(in, password.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/Login/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/Login/".length());
        int status = 200;
        byte[] body;
        try {
            if (path.startsWith("mobileapp/")) {
                String name = path.substring("mobileapp/".length());
                if (failing.contains(name)) throw new IOException(name + " is made to fail");
                Endpoint endpoint = endpoints.get(name);
                if (endpoint == null) {
                    status = 404;
                    body = new byte[0];
                } else {
                    Map<String, String> fields = readFields(exchange);
                    synchronized (data) {
                        body = endpoint.answer(fields).getBytes(StandardCharsets.UTF_8);
                    }
                }
            } else {
                body = files.get(path);
                if (body == null) {
                    status = 404;
                    body = new byte[0];
                }
            }
        } catch (Exception e) {
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The posted form fields (application/x-www-form-urlencoded, or multipart/form-data). */
    Map<String, String> readFields(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) return AccountEndpoints.multipart(type, body);
        Map<String, String> fields = new HashMap<>();
        String form = new String(body, StandardCharsets.UTF_8);
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    /** The user with this id, or null. */
    JSONObject user(String userid) throws JSONException {
        return user("userid", userid);
    }

    /** The first user whose field key holds value, or null. */
    JSONObject user(String key, String value) throws JSONException {
        JSONArray users = data.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).getString(key).equals(value)) return users.getJSONObject(i);
        }
        return null;
    }

    /** A bare integer: the current version code, or a negative number for a blocked user. */
    String checkVersion(Map<String, String> fields) throws JSONException {
        JSONObject user = user(fields.get("userid"));
        if (user != null && user.optBoolean("blocked")) return "-1";
        return String.valueOf(data.getInt("version_code"));
    }

    String categoryTree() throws JSONException {
        return new JSONObject().put("category", data.getJSONArray("categories")).toString();
    }

    String checkNotifications(Map<String, String> fields) throws JSONException {
        JSONObject user = user(fields.get("userid"));
        return new JSONObject().put("notif_count", user == null ? 0 : user.optInt("notif_count")).toString();
    }

    /** Endpoints a test has made fail: each answers status 500 while its name is here. */
    public final java.util.Set<String> failing = ConcurrentHashMap.newKeySet();
}
