/*
 * Stand-in for the app's servers (its own API, the cash bid, futures, offers and files services and the identity
 * server), which cannot be had: one small HTTP server on the JDK's com.sun.net.httpserver, its data in memory, seeded
 * from the JSON files in stubs/server/data. It answers from that data and from what the app sends, issues access
 * tokens at its sign-in endpoints and asks for them where the app sends them.
 *
 * Run alone: java -cp <test class path> stubserver.StubServer [port]
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    /** Where the seed data lives, relative to the project root (the folder Maven runs in). */
    public static final Path DATA = Paths.get("stubs", "server", "data");

    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    final Gson gson = new Gson();

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server at " + server.url());
    }

    /** Starts on the loopback port (0 for a free one) with every area's routes. */
    public static StubServer start(int port) throws IOException {
        StubServer stub = new StubServer(port);
        CoreRoutes core = new CoreRoutes();
        Routes[] areas = {core, new MiscRoutes(), new EsignRoutes(), new FeedbackRoutes(), new SettingsRoutes(core),
                new CashBidRoutes(), new FuturesRoutes(), new OfferRoutes(), new AuthRoutes(core)};
        for (Routes routes : areas) {
            routes.register(stub);
        }
        stub.server.start();
        return stub;
    }

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::dispatch);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** A route: method and a path regex whose groups the handler reads. */
    public void route(String method, String pathRegex, Handler handler) {
        routes.add(new Route(method, Pattern.compile(pathRegex), handler));
    }

    /** The seed data file stubs/server/data/{name}.json, with "{server}" standing for this server's URL. */
    public JsonObject data(String name) {
        try {
            String text = new String(Files.readAllBytes(DATA.resolve(name + ".json")), StandardCharsets.UTF_8);
            return JsonParser.parseString(text.replace("{server}/", url())).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("no seed data " + name, e);
        }
    }

    /** A new access token for the user. */
    public String issueToken(String userId) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, userId);
        return token;
    }

    /** Forgets every token of the user: each of their devices is signed out. */
    public void revokeTokens(String userId) {
        tokens.values().removeIf(userId::equals);
    }

    /** The user whose valid bearer token the request carries, else a 401 answer. */
    public String requireUser(Request request) {
        String header = request.header("Authorization");
        String user = header != null && header.startsWith("Bearer ") ? tokens.get(header.substring(7)) : null;
        if (user == null) {
            throw new HttpError(401, "The access token is missing or no longer valid.");
        }
        return user;
    }

    /** The object of the list whose "id" is this one, or null. */
    static JsonObject byId(JsonArray list, String id) {
        for (JsonElement element : list) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The text made safe in HTML, as content and as a quoted attribute value ("null" for null). */
    public static String escape(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;");
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Response response;
        try {
            response = answer(new Request(exchange));
        } catch (HttpError e) {
            response = Response.error(e.status, e.getMessage());
        } catch (RuntimeException e) {
            response = Response.error(500, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        response.headers.forEach(exchange.getResponseHeaders()::set);
        if (response.body.length == 0) {
            exchange.sendResponseHeaders(response.status, -1);
        } else {
            exchange.sendResponseHeaders(response.status, response.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(response.body);
            }
        }
        exchange.close();
    }

    private Response answer(Request request) throws IOException {
        for (Route route : routes) {
            Matcher matcher = route.pattern.matcher(request.path);
            if (route.method.equals(request.method) && matcher.matches()) {
                request.match = matcher;
                return route.handler.handle(request);
            }
        }
        return Response.error(404, "No such resource: " + request.method + " " + request.path);
    }

    public interface Routes {
        void register(StubServer server);
    }

    public interface Handler {
        Response handle(Request request) throws IOException;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query = new HashMap<>();
        public final String body;
        private final HttpExchange exchange;
        Matcher match;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
                }
            }
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }

        private static String decode(String text) {
            return URLDecoder.decode(text, StandardCharsets.UTF_8);
        }

        /** The path regex's group. */
        public String group(int index) {
            return match.group(index);
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public JsonObject json() {
            return JsonParser.parseString(body).getAsJsonObject();
        }

        /** A form-encoded body's fields. */
        public Map<String, String> form() {
            Map<String, String> fields = new HashMap<>();
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                if (!kv[0].isEmpty()) {
                    fields.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
                }
            }
            return fields;
        }
    }

    public static final class Response {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new HashMap<>();

        public Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public Response header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public static Response json(int status, JsonElement json) {
            return new Response(status, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
        }

        public static Response json(JsonElement json) {
            return json(200, json);
        }

        /** {"item": json} */
        public static Response item(JsonElement json) {
            return json(wrap("item", json));
        }

        /** {"items": json} */
        public static Response items(JsonElement json) {
            return json(wrap("items", json));
        }

        /** {"items": json, "meta": meta} */
        public static Response items(JsonElement json, JsonElement meta) {
            JsonObject wrapper = wrap("items", json);
            wrapper.add("meta", meta);
            return json(wrapper);
        }

        private static JsonObject wrap(String name, JsonElement json) {
            JsonObject wrapper = new JsonObject();
            wrapper.add(name, json);
            return wrapper;
        }

        /** An HTML page in UTF-8. */
        public static Response html(int status, String page) {
            return new Response(status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }

        public static Response empty(int status) {
            return new Response(status, "application/json", new byte[0]);
        }

        public static Response error(int status, String message) {
            JsonObject error = new JsonObject();
            error.addProperty("message", message);
            return json(status, error);
        }
    }

    /** Thrown by a handler to answer with an error status and message. */
    public static final class HttpError extends RuntimeException {
        final int status;

        public HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
