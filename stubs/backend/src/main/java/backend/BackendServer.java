/*
 * A stand-in for the app's backend, for tests and the local start command: a plain JDK HTTP server
 * (com.sun.net.httpserver) on localhost with a small data set of its own in memory (users and their
 * tokens, anchors and their rooms, gifts, balances, follows). The app's hosts are placeholders, so
 * requests are routed by path alone; GET query and POST form or JSON body are read alike. Every
 * answer is HTTP 200 with the envelope {"code", "message", "data"}; an unknown path answers code 404.
 * Point the app at it with System.setProperty("app.server", server.url()).
 * Add an endpoint with route("/path", request -> Reply.ok(data)) (see Routes for the built-in ones);
 * a feature's endpoints go into their own backend.<Feature>Routes class, installed in the constructor.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public class BackendServer {

    /** One endpoint: turns a request into a reply. */
    public interface Route {
        Reply handle(Request request);
    }

    /** The parameters of one request (query, form and JSON body merged) and its caller. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        private final Data data;

        Request(String method, String path, Map<String, String> params, Data data) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.data = data;
        }

        public String str(String name) {
            return params.get(name);
        }

        public String str(String name, String fallback) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? fallback : v;
        }

        public long num(String name, long fallback) {
            try {
                return Long.parseLong(params.get(name).trim());
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        /** The user whose token came with the request, or null. */
        public Data.User user() {
            return data.userByToken(params.get("token"));
        }
    }

    /** The envelope {code, message, data}. */
    public static final class Reply {
        public final int code;
        public final String message;
        public final Object data;

        public Reply(int code, String message, Object data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }

        public static Reply ok(Object data) {
            return new Reply(200, "success", data);
        }

        /** Set by bare(): the data goes out as it is, without the envelope. */
        transient boolean bare;

        /** An answer in another service's own form (the file store's upload host answers its callers directly); bytes go out as a file. */
        public static Reply bare(Object body) {
            Reply r = new Reply(200, null, body);
            r.bare = true;
            return r;
        }

        public static Reply error(int code, String message) {
            return new Reply(code, message, null);
        }

        public static Reply error(int code, String message, Object data) {
            return new Reply(code, message, data);
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Data data = new Data();
    /** The paths requested so far, in order (the start command prints them). */
    public final List<String> served = new CopyOnWriteArrayList<>();
    private HttpServer server;

    public BackendServer() {
        Routes.install(this);
        // Feature route sets: a class backend.<Feature>Routes with static install(BackendServer), one line each.
        LiveRoomRoutes.install(this);
        AnchorRoutes.install(this);
        PkRoutes.install(this);
        VoiceRoutes.install(this);
        GoLiveRoutes.install(this);
        HallRoutes.install(this);
        AccountRoutes.install(this);
        SocialRoutes.install(this);
        StoreRoutes.install(this);
        ServiceRoutes.install(this);
        ImRoutes.install(this);
        FeedRoutes.install(this);
        ProfileRoutes.install(this);
        LaunchRoutes.install(this);
        GuardRoutes.install(this);
    }

    /** Adds or replaces the endpoint for a path such as "/user/getuserinfo". */
    public BackendServer route(String path, Route route) {
        routes.put(path, route);
        return this;
    }

    /** The endpoint installed for a path, or null (lets a feature wrap another's endpoint). */
    public Route routeFor(String path) {
        return routes.get(path);
    }

    public Data data() {
        return data;
    }

    /** Starts on localhost; port 0 takes a free port. */
    public synchronized BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return this;
    }

    public synchronized void stop() {
        LiveRoomRoutes.stop(this);
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The base to put into the "app.server" setting, e.g. http://127.0.0.1:40123. */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.length() > 1 && path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            String body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("json")) {
                parseJson(body, params);
            } else {
                parseForm(body, params);
            }
            served.add(path);
            Route route = routes.get(path);
            if (route == null) {
                reply = Reply.error(404, "no such endpoint: " + path);
            } else {
                synchronized (data) {
                    reply = route.handle(new Request(exchange.getRequestMethod(), path, params, data));
                }
            }
        } catch (RuntimeException e) {
            reply = Reply.error(500, "server error: " + e);
        }
        byte[] out = reply.bare && reply.data instanceof byte[] ? (byte[]) reply.data
                : gson.toJson(reply.bare ? reply.data : reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", out == reply.data ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buf.write(chunk, 0, n);
        }
        return buf.toString("UTF-8");
    }

    private static void parseForm(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(key), decode(value));
        }
    }

    private static void parseJson(String body, Map<String, String> into) {
        JsonElement root = JsonParser.parseString(body.isEmpty() ? "{}" : body);
        if (!root.isJsonObject()) return;
        JsonObject obj = root.getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : obj.entrySet()) {
            JsonElement v = e.getValue();
            into.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** Runs the stand-in on its own: java backend.BackendServer [port]. */
    public static void main(String[] args) throws IOException {
        BackendServer s = new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.url());
    }
}
