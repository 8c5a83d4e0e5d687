/*
 * Stand-in for the app's own backend (passport/account, VIP, chat "ark", payment, support).
 * Not the real service: a small HTTP server on the JDK's HttpServer with in-memory state, run by
 * the tests and the start on a free loopback port. Every answer is computed from the requests it
 * has seen: users it registered, captchas it issued, conversations it keeps, orders it opened.
 * The app reaches it through the test-config URL prefix (CommonTestConfig.urlPrefix()).
 *
 * Areas, each under the path its real host uses: /base/passport, /base/vip, /app/ark,
 * /base/payment, /base/support.
 * Envelope: {"status": int, "message": str, "data": ...}; status 200 is success.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Imitates the backend with a JDK HttpServer on a loopback port the system picks. Every user,
 * token, captcha, order and feedback lives in memory, so a restart forgets them all. dispatch runs
 * each matched handler inside synchronized(this), and the public test hooks lock the same object,
 * so requests are served one at a time. Routes are tried in registration order, and the first
 * method and full-path match wins. Anything else gets a 404 envelope, and a handler's runtime
 * exception gets a 500 one.
 */
public final class StandInServer {
    /** Statuses the app reacts to. */
    public static final int OK = 200, EMAIL_NOT_REGISTERED = 11000, ACCOUNT_TAKEN = 11020,
            PASSWORD_ERROR = 11040, UNBIND_FAILED = 11051, OAUTH_TAKEN = 11060, CAPTCHA_LIMIT = 11080,
            CAPTCHA_ERROR = 11030, PASSWORD_REQUIRED = -228, QUOTA_SPENT = 22301;
    /** Answers a user who is not VIP may get. */
    public static final int FREE_QUOTA = 5;

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final AtomicLong ids = new AtomicLong(1000);
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<Map<String, String>> feedbacks = new ArrayList<>();
    private final List<Route> routes = new ArrayList<>();

    static final class User {
        long id;
        String email = "", telephone = "", password, nickname, deviceHash = "";
        boolean anonymous;
        long createdAt = now(), lastLogin = now();
        final Map<String, Map<String, Object>> oauths = new LinkedHashMap<>();
        final Map<String, Conversation> conversations = new LinkedHashMap<>();
        int used;
        boolean vip;
    }

    static final class Conversation {
        String id, title;
        long createdAt = now(), updatedAt = now();
        final List<Map<String, Object>> messages = new ArrayList<>();
    }

    static final class Order {
        String id, goodsId;
        long userId;
        int status;
    }

    interface Handler {
        void handle(Call call) throws IOException;
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.handler = handler;
        }
    }

    /** One request: its parameters from the query, a form or a JSON body, and its answer. */
    final class Call {
        final HttpExchange exchange;
        final Matcher match;
        final Map<String, String> params = new HashMap<>();
        JsonObject json;

        Call(HttpExchange exchange, Matcher match) throws IOException {
            this.exchange = exchange;
            this.match = match;
            parse(exchange.getRequestURI().getRawQuery());
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (body.trim().startsWith("{")) {
                try {
                    json = JsonParser.parseString(body).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                        if (e.getValue().isJsonPrimitive()) params.put(e.getKey(), e.getValue().getAsString());
                    }
                } catch (RuntimeException notJson) {
                    json = null;
                }
            } else if (type.contains("form-urlencoded")) {
                parse(body);
            } else if (type.contains("multipart/form-data")) {
                parseMultipart(body, type);
            }
        }

        private void parse(String query) {
            if (query == null || query.isEmpty()) return;
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        private void parseMultipart(String body, String type) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : body.split(Pattern.quote(boundary))) {
                Matcher m = Pattern.compile("name=\"([^\"]+)\"(; filename=\"([^\"]*)\")?[^\\n]*\\r?\\n(?:[^\\n]+\\r?\\n)*\\r?\\n(.*?)\\r?\\n$", Pattern.DOTALL).matcher(part);
                // A file part is kept only as "file:" plus its file name and character count, not
                // its content.
                if (m.find()) params.put(m.group(1), m.group(3) != null ? "file:" + m.group(3) + ":" + m.group(4).length() : m.group(4));
            }
        }

        String param(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        String path(int group) {
            return match.group(group);
        }

        User user() {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if (auth == null || !auth.startsWith("Bearer ")) return null;
            return tokens.get(auth.substring(7).trim());
        }

        void ok(Object data) throws IOException {
            reply(200, OK, "success", data);
        }

        void fail(int httpCode, int status, String message) throws IOException {
            reply(httpCode, status, message, null);
        }

        void reply(int httpCode, int status, String message, Object data) throws IOException {
            Map<String, Object> envelope = new LinkedHashMap<>();
            envelope.put("status", status);
            envelope.put("message", message);
            envelope.put("data", data);
            send(httpCode, gson.toJson(envelope));
        }

        void send(int httpCode, String text) throws IOException {
            send(httpCode, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        void send(int httpCode, String type, byte[] bytes) throws IOException {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(httpCode, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    public StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::dispatch);
        Passport.register(this);
        Ark.register(this);
        Shop.register(this);
    }

    public StandInServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL of the server, e.g. http://127.0.0.1:PORT; areas lie under /base/passport, /app/ark ... */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            for (Route r : routes) {
                Matcher m = r.path.matcher(path);
                if (r.method.equals(exchange.getRequestMethod()) && m.matches()) {
                    synchronized (this) {
                        r.handler.handle(new Call(exchange, m));
                    }
                    return;
                }
            }
            new Call(exchange, null).fail(404, 404, "no route " + exchange.getRequestMethod() + " " + path);
        } catch (RuntimeException e) {
            new Call(exchange, null).fail(500, 500, String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    // State shared by the areas

    long nextId() {
        return ids.incrementAndGet();
    }

    User newUser(boolean anonymous) {
        User u = new User();
        u.id = nextId();
        u.anonymous = anonymous;
        u.nickname = "user" + u.id;
        users.put(u.id, u);
        return u;
    }

    String login(User u) {
        // Logging in drops the user's earlier token, so at most one token per user is valid at a
        // time.
        String token = "v1," + u.id + "," + UUID.randomUUID().toString().replace("-", "");
        tokens.values().removeIf(other -> other == u);
        tokens.put(token, u);
        u.lastLogin = now();
        return token;
    }

    User findUser(String email, String telephone) {
        for (User u : users.values()) {
            if (!email.isEmpty() && email.equalsIgnoreCase(u.email)) return u;
            if (!telephone.isEmpty() && telephone.equals(u.telephone)) return u;
        }
        return null;
    }

    List<User> users() {
        return new ArrayList<>(users.values());
    }

    void logout(User u) {
        tokens.values().removeIf(other -> other == u);
    }

    void deleteUser(User u) {
        logout(u);
        users.remove(u.id);
    }

    /** Issues a four-digit captcha (the length the reset-password page accepts) for an account and scene; the test or person reads it here. */
    String issueCaptcha(String account, String scene) {
        String code = String.valueOf(1000 + (int) (nextId() * 7919 % 9000));
        captchas.put(account + "|" + scene, code);
        // The code is printed and kept for captchaFor instead of being mailed or texted, so a test
        // or person can read it.
        System.out.println("stand-in server: captcha " + code + " for " + account + " (" + scene + ")");
        return code;
    }

    boolean checkCaptcha(String account, String scene, String code, boolean consume) {
        String key = account + "|" + scene;
        boolean good = code != null && !code.isEmpty() && code.equals(captchas.get(key));
        if (good && consume) captchas.remove(key);
        return good;
    }

    /** The last captcha issued for an account, as the user would read it from a mail or SMS. */
    public synchronized String captchaFor(String account) {
        String last = null;
        for (Map.Entry<String, String> e : captchas.entrySet()) {
            if (e.getKey().startsWith(account + "|")) last = e.getValue();
        }
        return last;
    }

    Order openOrder(User u, String goodsId) {
        Order o = new Order();
        o.id = "T" + ids.incrementAndGet();
        o.userId = u.id;
        o.goodsId = goodsId;
        orders.put(o.id, o);
        return o;
    }

    Order order(String id) {
        return orders.get(id);
    }

    /** Whether the user holds a paid order for the goods. */
    boolean bought(User u, String goodsId) {
        for (Order o : orders.values()) if (o.userId == u.id && o.goodsId.equals(goodsId) && o.status == 1) return true;
        return false;
    }

    /** A test's own call, as a payment provider's notice would be: the user of [token] has paid for [goodsId]. */
    public synchronized void paid(String token, String goodsId) {
        // Stands in for a provider's paid notice by opening a new order already marked paid,
        // rather than settling one the app opened.
        openOrder(tokens.get(token), goodsId).status = 1;
    }

    /** The orders the server opened, each as "goods id: status" (0 unpaid; nothing ever pays one). */
    public synchronized List<String> orders() {
        List<String> all = new ArrayList<>();
        for (Order o : orders.values()) all.add(o.goodsId + ": " + o.status);
        return all;
    }

    void storeFeedback(Map<String, String> fields) {
        feedbacks.add(new LinkedHashMap<>(fields));
    }

    /** Feedback the server received, field by field. */
    public synchronized List<Map<String, String>> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    Gson gson() {
        return gson;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Runs the server until the process ends: java standin.StandInServer */
    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer().start();
        System.out.println("stand-in server at " + server.url());
    }
}
