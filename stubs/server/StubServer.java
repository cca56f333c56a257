/*
 * Stand-in for the app's server, which can't be had: a small working replacement on the JDK's HTTP server.
 * It answers every name the code gives its server (app.backend.example, app.example, api.example; the JVM
 * that runs the app maps them to 127.0.0.1 through stubs/hosts) with http on port 80 and https on 443, on
 * a certificate made by keytool for those names. Endpoints keep their state in a Store seeded from
 * stubs/server/data.json; the endpoint classes (AccountEndpoints, ShopEndpoints, ContentEndpoints) register
 * the paths the app calls. Start it with StubServer.start() or from the command line (main).
 */
package server;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {

    /** The keystore with the server's certificate; the app's JVM trusts it through javax.net.ssl.trustStore. */
    public static final String KEYSTORE = System.getProperty("stub.keystore", "target/stub-server.jks");
    static final char[] PASSWORD = "changeit".toCharArray();
    public static final String HOST = "app.backend.example";

    /** Answers one request: returns the reply (a Map or List, written as JSON, or a String, an HTML page). */
    public interface Endpoint {
        Object handle(Req req) throws Exception;
    }

    /** A refusal: written as {code, hint}. */
    public static class Refusal extends RuntimeException {
        final String code;
        public Refusal(String code, String hint) {
            super(hint);
            this.code = code;
        }
    }

    public final Store store;
    final Map<String, Endpoint> routes = new HashMap<>();

    StubServer(Store store) {
        this.store = store;
        AccountEndpoints.register(this);
        ShopEndpoints.register(this);
        ContentEndpoints.register(this);
        StartEndpoints.register(this);
    }

    /** Registers a path as the app sends it, without the leading slash (apps/login/login). */
    public void on(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
    }

    /**
     * Starts the server once per JVM (http 80, https 443). Robolectric loads classes again for each of its
     * sandboxes, so a system property, which they share, tells that one is already serving.
     */
    public static synchronized void start() throws Exception {
        if (System.getProperty("stub.server.running") == null) {
            new StubServer(Store.load()).listen(Integer.getInteger("stub.http.port", 80), Integer.getInteger("stub.https.port", 443));
            System.setProperty("stub.server.running", "true");
        }
    }

    void listen(int httpPort, int httpsPort) throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 50);
        http.createContext("/", this::serve);
        http.start();
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", httpsPort), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        https.createContext("/", this::serve);
        https.start();
    }

    static SSLContext sslContext() throws Exception {
        File file = new File(KEYSTORE);
        if (!file.exists()) {
            file.getAbsoluteFile().getParentFile().mkdirs();
            Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=" + HOST, "-ext", "SAN=dns:app.backend.example,dns:app.example,dns:api.example",
                    "-keystore", file.getPath(), "-storetype", "JKS",
                    "-storepass", new String(PASSWORD), "-keypass", new String(PASSWORD)).inheritIO().start();
            if (p.waitFor() != 0) throw new IOException("keytool failed");
        }
        KeyStore ks = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(file)) {
            ks.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD);
        // Robolectric puts Conscrypt first among the security providers: the JDK's TLS is set up here, with a
        // key-exchange group that works beside it, while the JDK's providers still serve it
        System.setProperty("jdk.tls.namedGroups", "secp256r1");
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        ctx.createSSLEngine();
        return ctx;
    }

    void serve(HttpExchange ex) throws IOException {
        byte[] body;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            // a path that the app writes with a double slash (//apps/...) reaches the server as an authority
            java.net.URI uri = ex.getRequestURI();
            String raw = (uri.getScheme() == null && uri.getRawAuthority() != null ? "/" + uri.getRawAuthority() : "")
                    + uri.getRawPath();
            String path = raw.replaceAll("/+", "/").replaceFirst("^/", "");
            // some callers join their parameters with '&' where '?' belongs (apps/job/recruit_info&company_id=5)
            String joined = path.contains("&") ? path.substring(path.indexOf('&') + 1) : null;
            if (joined != null) path = path.substring(0, path.indexOf('&'));
            byte[] upload = path.startsWith(Store.UPLOADS) ? store.upload(path) : null;
            if (upload != null) {
                body = upload;
                type = "application/octet-stream";
            } else {
                Endpoint e = routes.get(path);
                if (e == null) {
                    status = 404;
                    body = JSON.toJSONString(reply("40404", "页面不存在")).getBytes(StandardCharsets.UTF_8);
                } else {
                    Map<String, String> params = params(ex);
                    parse(joined, params);
                    Req req = new Req(store, params);
                    Object out;
                    try {
                        synchronized (store) {
                            out = e.handle(req);
                        }
                    } catch (Refusal r) {
                        out = reply(r.code, r.getMessage());
                    }
                    if (out instanceof String) type = "text/html; charset=utf-8"; // a page for a WebView
                    body = (out instanceof String ? (String) out : JSON.toJSONString(out)).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = JSON.toJSONString(reply("50000", "服务器错误")).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** The query string and the url-encoded form, as one map (the form wins). */
    static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        }
        parse(new String(buf.toByteArray(), StandardCharsets.UTF_8), p);
        return p;
    }

    static void parse(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            into.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    /** A reply with its code and hint; endpoints put their fields into it. */
    public static Map<String, Object> reply(String code, String hint) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("hint", hint);
        return m;
    }

    public static Map<String, Object> ok(String hint) {
        return reply("40000", hint);
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Stub server on http://127.0.0.1:80 and https://127.0.0.1:443");
    }
}
