/* STAND-IN for the app's own server, which can't be reached here. A small HTTP server on
 * 127.0.0.1 (ephemeral port) that answers from the data it is given, as a store of bodies by path:
 * GET answers the body held at the path (404 when none); PUT stores the body at the path and
 * answers it; POST records the body and answers the body held at the path, or the posted body
 * when none is held; DELETE removes what is held. Every request body is kept per path, so a test
 * can see what the app sent. The app finds it through the setting "app.api.base" (network.ApiClient). */
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AppServerStub implements AutoCloseable {
    private final HttpServer server;
    private final Map<String, byte[]> held = new ConcurrentHashMap<>();
    private final Map<String, List<byte[]>> received = new ConcurrentHashMap<>();

    public AppServerStub() throws IOException {
        this(0);
    }

    /** A server on the given port of this machine (0: any free one). */
    public AppServerStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server and points the app's setting at it. */
    public static AppServerStub startForApp() throws IOException {
        AppServerStub stub = new AppServerStub();
        System.setProperty("app.api.base", stub.baseUrl());
        return stub;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public AppServerStub put(String path, String body) {
        held.put(strip(path), body.getBytes(StandardCharsets.UTF_8));
        return this;
    }

    public String held(String path) {
        byte[] body = held.get(strip(path));
        return body == null ? null : new String(body, StandardCharsets.UTF_8);
    }

    /** The bodies the app sent to the path, oldest first. */
    public List<String> requests(String path) {
        List<String> out = new ArrayList<>();
        for (byte[] body : received.getOrDefault(strip(path), Collections.emptyList())) {
            out.add(new String(body, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static String strip(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        int query = p.indexOf('?');
        return query < 0 ? p : p.substring(0, query);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = strip(exchange.getRequestURI().getPath());
        byte[] body = exchange.getRequestBody().readAllBytes();
        byte[] reply;
        switch (exchange.getRequestMethod()) {
            case "GET":
                reply = held.get(path);
                break;
            case "PUT":
                received.computeIfAbsent(path, k -> Collections.synchronizedList(new ArrayList<>())).add(body);
                held.put(path, body);
                reply = body;
                break;
            case "POST":
                received.computeIfAbsent(path, k -> Collections.synchronizedList(new ArrayList<>())).add(body);
                reply = held.getOrDefault(path, body);
                break;
            case "DELETE":
                reply = held.remove(path);
                break;
            default:
                reply = null;
        }
        if (reply == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, reply.length == 0 ? -1 : reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        }
        exchange.close();
    }

    @Override
    public void close() {
        server.stop(0);
        System.clearProperty("app.api.base");
    }
}
