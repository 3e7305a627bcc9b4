/*
 * Stand-in for the app's remote backend (the shop API the app calls at m.shop.example, m.store.example,
 * m.mall.example, m.coupons.example and control.shop.example, plus its image and download servers and the
 * SMS gateway). A small HTTP/HTTPS server on 127.0.0.1 that keeps its state in memory, loaded from
 * stubs/backend/data/catalog.json. This file: transport, envelope, TLS, images, state and helpers; the
 * endpoints are registered by ShopApi, UserApi, OrderApi and MiscApi.
 */
package wbstub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;

public final class Backend {
    static final String HOST = "http://m.shop.example/";
    /** Base of every image URL the server hands out (answered by GET /img/**). */
    static final String IMG = HOST + "img/";
    /** Base of the app update downloads (answered by GET /download/**). */
    static final String DL = HOST + "download/";
    static final String DATA = "stubs/backend/data/catalog.json";
    static final String KEY_STORE = "target/backend-tls.p12";
    static final String TRUST_STORE = "target/backend-trust.p12";
    static final String TLS_PASSWORD = "wbstub-tls";
    static final String[] HOSTS = {"m.shop.example", "m.store.example", "m.mall.example", "m.coupons.example",
            "control.shop.example", "control.store.example", "www.shop.example"};

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final Random RND = new Random();
    static final Object LOCK = new Object();
    static final Map<String, Route> ROUTES = new HashMap<>();

    /** The whole state: the catalog file plus everything the calls add (users, orders, codes...). */
    static JsonObject db;
    /** token -> userId */
    static Map<String, String> tokens = new HashMap<>();
    /** Stored uploads: relative path (under IMG) -> bytes. */
    static Map<String, byte[]> uploads = new HashMap<>();
    static long seq;
    static boolean verbose;

    private static boolean started;
    private static final Map<Integer, byte[]> PNG = new HashMap<>();

    private Backend() {
    }

    // ------------------------------------------------------------------------------------ lifecycle

    /**
     * Starts the servers on ports 80 (http) and 443 (https) of the address the app's host names resolve to
     * (127.0.0.1 in stubs/backend/hosts) once per JVM; later calls do nothing.
     */
    public static synchronized void start() {
        if (started) {
            return;
        }
        try {
            reset();
            ShopApi.register();
            UserApi.register();
            OrderApi.register();
            MiscApi.register();
            InetAddress host = InetAddress.getByName("m.shop.example");
            // The JDK server answers 404 itself to a target like "//toSign" (it reads "toSign" as a host), so
            // it listens on a free port behind two relays, on 80 and on 443 (TLS), that collapse the
            // leading slashes of each request target.
            final HttpServer http = HttpServer.create(new InetSocketAddress(host, 0), 50);
            http.createContext("/", Backend::handle);
            http.setExecutor(Executors.newFixedThreadPool(8, r -> daemon(r, false)));
            // The dispatcher threads inherit the daemon flag of the thread that starts the servers,
            // so an in-process backend never keeps a JVM alive.
            Thread starter = daemon(http::start, false);
            starter.start();
            starter.join();
            relay(new ServerSocket(80, 50, host), http.getAddress().getPort());
            relay(tls().getServerSocketFactory().createServerSocket(443, 50, host), http.getAddress().getPort());
            started = true;
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in could not start: " + e, e);
        }
    }

    /** Drops all state and reloads it from the data file. */
    public static synchronized void reset() {
        synchronized (LOCK) {
            try {
                db = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8))
                        .getAsJsonObject();
            } catch (Exception e) {
                throw new IllegalStateException("cannot read " + DATA + ": " + e, e);
            }
            tokens = new HashMap<>();
            uploads = new HashMap<>();
            seq = 1000;
            for (String k : new String[]{"orders", "returns", "sms", "stamps", "payCodes", "errorLogs", "feedback",
                    "recommends", "recharges"}) {
                if (!db.has(k)) {
                    db.add(k, k.equals("sms") || k.equals("payCodes") || k.equals("stamps") ? new JsonObject() : new JsonArray());
                }
            }
            for (JsonObject u : list(db, "users")) {
                UserApi.initUser(u);
                if (!s(u, "token").isEmpty()) {
                    tokens.put(s(u, "token"), s(u, "userId"));
                }
            }
            OrderApi.seedStoreOrders();
        }
    }

    /** Ships a paid online order, as the warehouse would (no app screen ships); returns the tracking number. */
    public static String shipOrder(String orderId) {
        synchronized (LOCK) {
            return OrderApi.ship(orderId);
        }
    }

    /** The trust store (PKCS12) holding the certificate of the https server; see trustStorePassword(). */
    public static String trustStorePath() {
        try {
            tlsFiles();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return new File(TRUST_STORE).getAbsolutePath();
    }

    public static String trustStorePassword() {
        return TLS_PASSWORD;
    }

    public static void main(String[] args) throws InterruptedException {
        verbose = true;
        start();
        System.out.println("backend stand-in on http://127.0.0.1:80 and https://127.0.0.1:443, trust store "
                + trustStorePath());
        Thread.currentThread().join();
    }

    private static Thread daemon(Runnable r, boolean start) {
        Thread t = new Thread(r, "wbstub-backend");
        t.setDaemon(true);
        if (start) {
            t.start();
        }
        return t;
    }

    /** Accepts connections on {@code front} and relays each to the server on {@code port}, request by request. */
    private static void relay(final ServerSocket front, final int port) {
        daemon(() -> {
            while (true) {
                try {
                    final Socket c = front.accept();
                    final Socket s = new Socket(front.getInetAddress(), port);
                    daemon(() -> pipe(c, s), true);
                    daemon(() -> {
                        try {
                            copy(s.getInputStream(), c.getOutputStream());
                        } catch (Exception ignored) {
                            // either side went away
                        } finally {
                            close(c, s);
                        }
                    }, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, true);
    }

    /** Client to server: each request head with its target's leading slashes collapsed, then its body. */
    private static void pipe(Socket c, Socket s) {
        try {
            InputStream in = new java.io.BufferedInputStream(c.getInputStream());
            OutputStream out = s.getOutputStream();
            while (true) {
                ByteArrayOutputStream head = new ByteArrayOutputStream();
                int b;
                int end = 0;
                while (end < 4 && (b = in.read()) >= 0) {
                    head.write(b);
                    end = b == (end % 2 == 0 ? '\r' : '\n') ? end + 1 : b == '\r' ? 1 : 0;
                }
                if (end < 4) {
                    return;
                }
                String h = new String(head.toByteArray(), StandardCharsets.ISO_8859_1).replaceFirst("^(\\S+ )/+", "$1/");
                out.write(h.getBytes(StandardCharsets.ISO_8859_1));
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?im)^content-length:\\s*(\\d+)").matcher(h);
                long left = m.find() ? Long.parseLong(m.group(1)) : 0;
                byte[] buf = new byte[8192];
                int n;
                while (left > 0 && (n = in.read(buf, 0, (int) Math.min(buf.length, left))) > 0) {
                    out.write(buf, 0, n);
                    left -= n;
                }
                out.flush();
            }
        } catch (Exception ignored) {
            // either side went away
        } finally {
            close(c, s);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
            out.flush();
        }
    }

    private static void close(Socket... sockets) {
        for (Socket k : sockets) {
            try {
                k.close();
            } catch (Exception ignored) {
                // already closed
            }
        }
    }

    // ------------------------------------------------------------------------------------ TLS

    private static synchronized void tlsFiles() throws Exception {
        if (new File(KEY_STORE).isFile() && new File(TRUST_STORE).isFile()) {
            return;
        }
        Files.createDirectories(Paths.get(KEY_STORE).toAbsolutePath().getParent());
        Files.deleteIfExists(Paths.get(KEY_STORE));
        Files.deleteIfExists(Paths.get(TRUST_STORE));
        StringBuilder san = new StringBuilder("SAN=dns:localhost,ip:127.0.0.1");
        for (String h : HOSTS) {
            san.append(",dns:").append(h);
        }
        String cer = "target/backend-tls.cer";
        keytool("-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=m.shop.example", "-ext", san.toString(), "-keystore", KEY_STORE, "-storetype",
                "PKCS12", "-storepass", TLS_PASSWORD, "-keypass", TLS_PASSWORD);
        keytool("-exportcert", "-alias", "backend", "-keystore", KEY_STORE, "-storetype", "PKCS12", "-storepass",
                TLS_PASSWORD, "-rfc", "-file", cer);
        keytool("-importcert", "-noprompt", "-alias", "backend", "-file", cer, "-keystore", TRUST_STORE,
                "-storetype", "PKCS12", "-storepass", TLS_PASSWORD);
    }

    private static void keytool(String... args) throws Exception {
        List<String> cmd = new ArrayList<>();
        cmd.add(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString());
        for (String a : args) {
            cmd.add(a);
        }
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(readAll(p.getInputStream()), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            throw new IllegalStateException("keytool failed: " + out);
        }
    }

    private static SSLContext tls() throws Exception {
        tlsFiles();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEY_STORE)) {
            ks.load(in, TLS_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, TLS_PASSWORD.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    // ------------------------------------------------------------------------------------ transport

    interface Api {
        JsonObject call(Req r);
    }

    static final class Route {
        final boolean user;
        final Api api;

        Route(boolean user, Api api) {
            this.user = user;
            this.api = api;
        }
    }

    /** One call: query parameters, the token's user (null for a guest), the uploaded file. */
    static final class Req {
        final Map<String, String> p;
        JsonObject u;
        byte[] file;

        Req(Map<String, String> p) {
            this.p = p;
        }

        String p(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(p(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** A refused call: answered with this status and message. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String status;

        Fail(String status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** Registers an endpoint that a guest may call (the token's user, if any, is still looked up). */
    static void guest(String path, Api api) {
        ROUTES.put(path, new Route(false, api));
    }

    /** Registers an endpoint that needs a user: a missing or unknown token is answered with "-1". */
    static void user(String path, Api api) {
        ROUTES.put(path, new Route(true, api));
    }

    static void handle(HttpExchange x) {
        try {
            // The raw request target: "//app/x" must stay a path (a URI would read "app" as a host).
            String target = x.getRequestURI().toString().replaceFirst("^[a-zA-Z]+://[^/]*", "");
            int q = target.indexOf('?');
            String path = (q < 0 ? target : target.substring(0, q)).replaceAll("/{2,}", "/").replaceAll("(%3[Ff])+$", "");
            String rawQuery = q < 0 ? null : target.substring(q + 1);
            byte[] body = readAll(x.getRequestBody());
            if ("GET".equals(x.getRequestMethod()) && serveFile(x, path)) {
                return;
            }
            Map<String, String> p = query(rawQuery);
            Req r = new Req(p);
            String ct = x.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("multipart/") && ct.contains("boundary=")) {
                r.file = filePart(body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""));
            }
            String key = path.startsWith("/") ? path.substring(1) : path;
            Route route = ROUTES.get(key);
            JsonObject reply;
            int code = 200;
            if (route == null) {
                code = 404;
                reply = env("1002", "未知接口: " + key, null, null);
                System.out.println("backend: no endpoint " + key);
            } else {
                synchronized (LOCK) {
                    OrderApi.tick();
                    String uid = tokens.get(r.p("token"));
                    r.u = uid == null ? null : userById(uid);
                    if (route.user && r.u == null) {
                        reply = env("-1", "登录已失效，请重新登录", null, null);
                    } else {
                        try {
                            reply = route.api.call(r);
                        } catch (Fail f) {
                            reply = env(f.status, f.getMessage(), null, IMG);
                        }
                    }
                }
            }
            if (verbose) {
                System.out.println("backend: " + key + " " + p + " -> " + s(reply, "status"));
            }
            send(x, code, "application/json;charset=UTF-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Throwable e) {
            e.printStackTrace();
            try {
                send(x, 500, "application/json;charset=UTF-8",
                        GSON.toJson(env("1002", "服务器错误: " + e, null, null)).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
                // the client went away
            }
        } finally {
            x.close();
        }
    }

    /** GET of images, uploads and update files. */
    private static boolean serveFile(HttpExchange x, String path) throws Exception {
        String lower = path.toLowerCase();
        if (path.startsWith("/img/upload/")) {
            byte[] b;
            synchronized (LOCK) {
                b = uploads.get(path.substring(5));
            }
            if (b == null) {
                send(x, 404, "text/plain", "no such upload".getBytes(StandardCharsets.UTF_8));
            } else {
                send(x, 200, "image/png", b);
            }
            return true;
        }
        if (path.startsWith("/download/")) {
            byte[] b = MiscApi.updateFile(path.substring(10));
            if (b == null) {
                send(x, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                return true;
            }
            String range = x.getRequestHeaders().getFirst("Range");
            if (range != null && range.startsWith("bytes=")) {
                String[] ab = range.substring(6).split("-", -1);
                int from = Integer.parseInt(ab[0].trim());
                int to = ab.length > 1 && !ab[1].trim().isEmpty() ? Integer.parseInt(ab[1].trim()) : b.length - 1;
                to = Math.min(to, b.length - 1);
                if (from > to) {
                    x.getResponseHeaders().set("Content-Range", "bytes */" + b.length);
                    send(x, 416, "text/plain", new byte[0]);
                    return true;
                }
                byte[] part = new byte[to - from + 1];
                System.arraycopy(b, from, part, 0, part.length);
                x.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + b.length);
                send(x, 206, "application/vnd.android.package-archive", part);
            } else {
                send(x, 200, "application/vnd.android.package-archive", b);
            }
            return true;
        }
        if (path.startsWith("/img/") || lower.matches(".*\\.(png|jpe?g|gif|webp|bmp)$")) {
            send(x, 200, "image/png", placeholder(path));
            return true;
        }
        return false;
    }

    /** A small solid-colour PNG; the colour follows the path so that different images differ. */
    static synchronized byte[] placeholder(String path) throws Exception {
        float hue = (path.hashCode() & 0xffff) / 65535f;
        int rgb = Color.HSBtoRGB(hue, 0.35f, 0.92f) & 0xffffff;
        byte[] b = PNG.get(rgb);
        if (b == null) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 64; y++) {
                for (int x = 0; x < 64; x++) {
                    img.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            b = out.toByteArray();
            PNG.put(rgb, b);
        }
        return b;
    }

    private static void send(HttpExchange x, int code, String type, byte[] b) throws Exception {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        if (b.length > 0) {
            try (OutputStream o = x.getResponseBody()) {
                o.write(b);
            }
        }
    }

    static Map<String, String> query(String raw) throws Exception {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null) {
            return m;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            m.put(k, v);
        }
        return m;
    }

    /** The bytes of the part named "file" of a multipart body (null when there is none). */
    static byte[] filePart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int headStart = pos + delim.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            if (headEnd < 0) {
                return null;
            }
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.ISO_8859_1);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headEnd + 4);
            if (next < 0) {
                return null;
            }
            if (head.contains("name=\"file\"")) {
                byte[] b = new byte[next - headEnd - 4];
                System.arraycopy(body, headEnd + 4, b, 0, b.length);
                return b;
            }
            pos = next + 2;
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ------------------------------------------------------------------------------------ envelope

    static JsonObject env(String status, String msg, Object rst, Object ext) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.add("rst", j(rst));
        o.add("extendRst", j(ext));
        return o;
    }

    /** Success with the image base as extendRst. */
    static JsonObject ok(Object rst) {
        return env("1001", "成功", rst, IMG);
    }

    static JsonObject ok(String msg, Object rst) {
        return env("1001", msg, rst, IMG);
    }

    static Fail fail(String msg) {
        return new Fail("1002", msg);
    }

    // ------------------------------------------------------------------------------------ JSON helpers

    static JsonElement j(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object e : (List<?>) v) {
                a.add(j(e));
            }
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    /** An object from key/value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], j(kv[i + 1]));
        }
        return o;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String k) {
        return num(s(o, k));
    }

    static int n(JsonObject o, String k) {
        return (int) Math.round(num(s(o, k)));
    }

    static double num(String v) {
        try {
            return v == null || v.trim().isEmpty() ? 0 : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The objects of an array member (created empty when missing). */
    static List<JsonObject> list(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) {
            o.add(k, new JsonArray());
        }
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray(k)) {
            if (e.isJsonObject()) {
                l.add(e.getAsJsonObject());
            }
        }
        return l;
    }

    static JsonArray arr(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) {
            o.add(k, new JsonArray());
        }
        return o.getAsJsonArray(k);
    }

    static JsonObject obj(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonObject()) {
            o.add(k, new JsonObject());
        }
        return o.getAsJsonObject(k);
    }

    static void remove(JsonArray a, JsonObject e) {
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i) == e) {
                a.remove(i);
                return;
            }
        }
    }

    static JsonObject find(JsonObject o, String k, String field, String value) {
        for (JsonObject e : list(o, k)) {
            if (s(e, field).equals(value)) {
                return e;
            }
        }
        return null;
    }

    /** Page (1-based) of a list. */
    static <T> List<T> page(List<T> all, int page, int size) {
        if (page < 1) {
            page = 1;
        }
        if (size < 1) {
            size = 10;
        }
        int from = Math.min((page - 1) * size, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", Math.round(v * 100) / 100.0 + 0.0);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String id(String prefix) {
        return prefix + (++seq);
    }

    static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(RND.nextInt(10));
        }
        return b.toString();
    }

    static JsonObject userById(String id) {
        return find(db, "users", "userId", id);
    }

    static JsonObject product(String id) {
        return find(db, "products", "id", id);
    }

    static JsonObject need(JsonObject o, String what) {
        if (o == null) {
            throw fail(what);
        }
        return o;
    }
}
