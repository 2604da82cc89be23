package replacement;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Replacement server: a stand-in for the app's own backend and for the market-data hosts, which
 * can't be reached here. It runs in the tests and the start command (plain JDK HTTP server), on
 * localhost at a free port. The app reaches it through the setting sipcalc.server (see
 * api.RequestInterceptor), which keeps the original host as the first path segment:
 * https://api.example/development/common/api/versionCheckAPI comes here as
 * /api.example/development/common/api/versionCheckAPI.
 *
 * Each API is one class of this folder that reads its own JSON data file (beside it) and registers
 * its routes: route("host/path", answer) per endpoint. start() registers each API with one line; to
 * add one, write its class with a static register(server) and add that line. An answer gets the
 * call's parameters (query string, form fields or JSON body keys) and returns any object, which goes
 * back as JSON.
 */
public final class ReplacementServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Answers one endpoint. */
    public interface Route {
        Object answer(Request request) throws IOException;
    }

    private final HttpServer http;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();

    private ReplacementServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "replacement-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.createContext("/", this::handle);
    }

    public static ReplacementServer start() throws IOException {
        ReplacementServer server = new ReplacementServer();
        CommonApi.register(server);
        StockApi.register(server);
        server.http.start();
        return server;
    }

    /** The value for the setting sipcalc.server. */
    public String address() {
        return "http://localhost:" + http.getAddress().getPort();
    }

    /** hostPath: the original host and path, e.g. "api.example/development/common/api/device_info". */
    public void route(String hostPath, Route route) {
        routes.put(trimSlash(hostPath), route);
    }

    /** Reads a JSON data file that lies beside this class. */
    public static JsonObject data(String file) {
        try (InputStream in = ReplacementServer.class.getResourceAsStream(file)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        String body;
        try {
            String path = trimSlash(exchange.getRequestURI().getPath().substring(1));
            Route route = routes.get(path);
            if (route == null) {
                code = 404;
                body = "{\"error\":\"no route for " + path + "\"}";
            } else {
                Object answer = route.answer(new Request(exchange));
                if (answer instanceof Text text) {
                    type = text.contentType;
                    body = text.body;
                } else {
                    body = GSON.toJson(answer);
                }
            }
        } catch (Exception e) {
            code = 500;
            body = GSON.toJson(Map.of("error", String.valueOf(e)));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }

    private static String trimSlash(String path) {
        return path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    /** An answer that goes back as it is (e.g. an RSS feed or a web page) rather than as JSON. */
    public record Text(String contentType, String body) {
    }

    /** One call: its parameters from the query string, form fields or JSON body. */
    public static final class Request {
        private final Map<String, String> params = new HashMap<>();

        Request(HttpExchange exchange) throws IOException {
            parseForm(exchange.getRequestURI().getRawQuery());
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("json")) {
                for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                    if (entry.getValue().isJsonPrimitive()) {
                        params.put(entry.getKey(), entry.getValue().getAsString());
                    }
                }
            } else if (type.contains("form-urlencoded")) {
                parseForm(body);
            }
        }

        /** The parameter's value, or null when the call did not send it. */
        public String param(String name) {
            return params.get(name);
        }

        /** The parameter's value, or the fallback when it is missing or empty. */
        public String param(String name, String fallback) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        private void parseForm(String text) {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
    }
}
