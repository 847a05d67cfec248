/*
 * Small working replacement of the app's REST backend (and of the Acuity, Apple Music API, SeeIP and Feed.fm web
 * services it calls) for runs and tests on this machine: an HTTP server on 127.0.0.1 that keeps its own
 * state (users, tokens, bookmarks, friends, workouts, trainings, ...) and serves the catalogue of
 * stubs/backend/catalogue.json. Bodies are JSON as the app's Gson models read them (snake_case); success
 * bodies are wrapped as {data, message, raw_response, error_short_code}, errors as
 * {"errors": {detail, error_code, data}}.
 *
 * The routes live in the *Routes classes beside this one, one per part of the app.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One request: its method, path groups, query, JSON body and the signed-in user, if any. */
    public static final class Request {
        public final String method;
        public final String path;
        public final List<String> groups = new ArrayList<>();
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final byte[] rawBody;
        public final JsonObject user;

        Request(String method, String path, byte[] rawBody, JsonObject user) {
            this.method = method;
            this.path = path;
            this.rawBody = rawBody;
            this.user = user;
        }

        public String group(int i) { return groups.get(i - 1); }

        public int intGroup(int i) { return Integer.parseInt(group(i)); }

        /** The body as a JSON object (an empty one when there is none or it isn't JSON). */
        public JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(new String(rawBody, StandardCharsets.UTF_8));
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }
    }

    /** What a route answers: a status and a JSON body (null for none). */
    public static final class Response {
        final int status;
        final String body;
        final byte[] bytes;
        final String contentType;

        Response(int status, String body) {
            this(status, body, null, "application/json");
        }

        Response(int status, String body, byte[] bytes, String contentType) {
            this.status = status;
            this.body = body;
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    public interface Handler {
        Response handle(Request request) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean authenticated;
        final Handler handler;

        Route(String method, Pattern pattern, boolean authenticated, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.authenticated = authenticated;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final HttpServer server;
    public final State state;

    private Backend(HttpServer server, State state) {
        this.server = server;
        this.state = state;
    }

    /** Starts the replacement on 127.0.0.1 (port 0 takes a free port). */
    public static Backend start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        Backend backend = new Backend(server, new State(Catalogue.load()));
        CoreRoutes.register(backend);
        AccountRoutes.register(backend);
        WorkoutRoutes.register(backend);
        TabsRoutes.register(backend);
        DeviceRoutes.register(backend);
        WebServiceRoutes.register(backend);
        PubNubRoutes.register(backend);
        server.createContext("/", backend::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return backend;
    }

    public int port() { return server.getAddress().getPort(); }

    /** The base URL the app's Retrofit takes in place of the backend's. */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/api/"; }

    /** The base URL of the web-service replacements (Acuity, Apple Music API, SeeIP). */
    public String rootUrl() { return "http://127.0.0.1:" + port() + "/"; }

    /** Acuity's replacement, for AcuityNetworkModule's base URL. */
    public String acuityUrl() { return rootUrl() + "acuity/"; }

    /** SeeIP's replacement, for SeeIPNetworkModule's base URL. */
    public String seeIpUrl() { return rootUrl() + "seeip/"; }

    /** The Apple Music API's replacement (its path is absolute, so the root), for AppleMusicNetworkModule. */
    public String appleMusicUrl() { return rootUrl(); }

    /** Feed.fm's replacement, for the Feed.fm player stand-in's base URL. */
    public String feedFmUrl() { return rootUrl() + "feedfm/"; }

    /** The PubNub replacement, for PNConfiguration.setOrigin (with setSecure(false)). */
    public String pubnubOrigin() { return "127.0.0.1:" + port(); }

    /** Where discovery (v2/mirrors/...) sends the app: the mirror stand-in on this machine. */
    String mirrorHost = "127.0.0.1";
    String mirrorSerial = "00C0FFEE";
    int mirrorWsPort = 7000;
    int mirrorHttpPort = 8080;
    String mirrorLocation = "local";

    public void setMirror(String host, int wsPort, int httpPort) {
        mirrorHost = host;
        mirrorWsPort = wsPort;
        mirrorHttpPort = httpPort;
    }

    public void setMirrorSerial(String serial) { mirrorSerial = serial; }

    /** While set, every call answers 503, as a backend that is down. */
    public volatile boolean down;

    public void stop() { server.stop(0); }

    /** A route that needs the Bearer token of a signed-in user; path is a regex after the host. */
    public void on(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), true, handler));
    }

    /** A route that anyone may call. */
    public void onPublic(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), false, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        Response response;
        try {
            response = dispatch(exchange);
        } catch (Exception e) {
            e.printStackTrace();
            response = error(500, "server_error", String.valueOf(e));
        }
        byte[] bytes = response.bytes != null ? response.bytes
                : response.body == null ? new byte[0] : response.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", response.contentType);
        exchange.sendResponseHeaders(response.status, response.status == 204 || bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0 && response.status != 204) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private Response dispatch(HttpExchange exchange) throws Exception {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        JsonObject user = null;
        if (auth != null && auth.startsWith("Bearer ")) user = state.userForApiToken(auth.substring(7).trim());
        if (down) return error(503, "service_unavailable", "The server is down.");
        boolean matchedPath = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) continue;
            matchedPath = true;
            if (!route.method.equals(method)) continue;
            if (route.authenticated && user == null) return error(401, "not_authenticated", "Authentication credentials were not provided.");
            Request request = new Request(method, path, body, user);
            for (int i = 1; i <= m.groupCount(); i++) request.groups.add(URLDecoder.decode(m.group(i), "UTF-8"));
            String q = exchange.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                    request.query.merge(k, v, (a, b) -> a + "," + b);
                }
            }
            exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.get(0)));
            synchronized (state) {
                return route.handler.handle(request);
            }
        }
        return error(matchedPath ? 405 : 404, "not_found", method + " " + path);
    }

    /** {data, message, raw_response, error_short_code} around data. */
    public static Response ok(Object data) {
        JsonObject wrapped = new JsonObject();
        wrapped.add("data", data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
        wrapped.add("message", JsonNull.INSTANCE);
        wrapped.add("raw_response", JsonNull.INSTANCE);
        wrapped.add("error_short_code", JsonNull.INSTANCE);
        return new Response(200, GSON.toJson(wrapped));
    }

    /** ok(data) with another success status (201 for a new record where the app tells them apart). */
    public static Response ok(int status, Object data) {
        return new Response(status, ok(data).body);
    }

    public static Response bytes(byte[] body, String contentType) {
        return new Response(200, null, body, contentType);
    }

    /** A bare JSON body, not wrapped (the web services and a few backend calls answer so). */
    public static Response raw(Object body) {
        return new Response(200, GSON.toJson(body));
    }

    public static Response noContent() {
        return new Response(204, null);
    }

    /** The backend's error body: {"errors": {detail, error_code, data: [{field, detail, error_code}]}}. */
    public static Response error(int status, String code, String detail) {
        return fieldError(status, code, detail, null);
    }

    public static Response fieldError(int status, String code, String detail, String field) {
        JsonObject errors = new JsonObject();
        errors.addProperty("detail", detail);
        errors.addProperty("error_code", code);
        JsonArray data = new JsonArray();
        if (field != null) {
            JsonObject item = new JsonObject();
            item.addProperty("field", field);
            item.addProperty("detail", detail);
            item.addProperty("error_code", code);
            data.add(item);
        }
        errors.add("data", data);
        JsonObject body = new JsonObject();
        body.add("errors", errors);
        return new Response(status, GSON.toJson(body));
    }

    /** Starts the replacement and, given its two ports, the mirror stand-in that discovery points at: `Backend [port [mirrorWsPort mirrorHttpPort]]` (README). */
    public static void main(String[] args) throws Exception {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8000);
        if (args.length > 2) {
            stubs.mirror.MirrorStandIn mirror = stubs.mirror.MirrorStandIn.start(Integer.parseInt(args[1]), Integer.parseInt(args[2]));
            backend.setMirror("127.0.0.1", mirror.getWsPort(), mirror.getHttpPort());
        }
        System.out.println("backend replacement at " + backend.baseUrl() + " (Acuity " + backend.acuityUrl() + ", SeeIP "
                + backend.seeIpUrl() + ", Apple Music " + backend.appleMusicUrl() + ", PubNub origin " + backend.pubnubOrigin() + ")");
        Thread.currentThread().join();
    }

    static JsonObject readJson(InputStream in) {
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
