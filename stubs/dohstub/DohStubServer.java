/* Stand-in for the public DNS-over-HTTPS servers the resolvers name (1.1.1.1, 8.8.8.8, 8.8.4.4,
 * dns.google, 208.67.222.222, 208.67.220.220, doh.opendns.com), which are not reachable here. A
 * small HTTP server on 127.0.0.1 (ephemeral port) that resolves the asked names on this machine
 * through InetAddress and answers both DoH forms: GET /dns-query?dns=<base64url wire query>
 * (RFC 8484, application/dns-message) and GET /resolve?name=..&type=A (JSON form). Tests start it
 * and point the resolvers at baseUrl(). failStatus and truncateTo make it answer badly. */
package dohstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class DohStubServer implements AutoCloseable {
    public static final int TTL = 60;

    private final HttpServer server;
    /** Requests answered so far, whatever the outcome. */
    public final AtomicInteger requests = new AtomicInteger();
    /** Headers of the last request, keys lower case. */
    public volatile Map<String, String> lastHeaders = new HashMap<>();
    /** Query string of the last request, decoded. */
    public volatile String lastQuery;
    /** When not 0, every request is answered with this HTTP status and an empty body. */
    public volatile int failStatus;
    /** When 0 or more, wire replies are cut to this many bytes. */
    public volatile int truncateTo = -1;

    public DohStubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/dns-query", this::wire);
        server.createContext("/resolve", this::json);
        server.start();
    }

    /** Base URL ending in a slash, as the resolvers' server lists hold them. */
    public String baseUrl() {
        // Plain HTTP on the loopback address, where the public DoH servers take only HTTPS.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private Map<String, String> begin(HttpExchange exchange) {
        requests.incrementAndGet();
        Map<String, String> headers = new HashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), String.join(",", v)));
        lastHeaders = headers;
        String raw = exchange.getRequestURI().getRawQuery();
        lastQuery = raw == null ? "" : URLDecoder.decode(raw, StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<>();
        if (raw != null) {
            for (String part : raw.split("&")) {
                int eq = part.indexOf('=');
                if (eq > 0) {
                    params.put(part.substring(0, eq), URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }

    private void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static List<InetAddress> lookup(String name) {
        try {
            return Arrays.asList(InetAddress.getAllByName(name));
        } catch (UnknownHostException e) {
            return null;
        }
    }

    private void wire(HttpExchange exchange) throws IOException {
        Map<String, String> params = begin(exchange);
        if (failStatus != 0) {
            send(exchange, failStatus, "text/plain", new byte[0]);
            return;
        }
        byte[] query;
        try {
            // Only the dns query parameter is read and the request method is not checked, so an
            // RFC 8484 POST with its query in the body ends in 400 here, where the public servers
            // accept it.
            query = Base64.getUrlDecoder().decode(params.getOrDefault("dns", ""));
        } catch (IllegalArgumentException e) {
            send(exchange, 400, "text/plain", new byte[0]);
            return;
        }
        if (query.length < 12) {
            send(exchange, 400, "text/plain", new byte[0]);
            return;
        }
        int questions = (query[4] & 0xff) << 8 | (query[5] & 0xff);
        ByteArrayOutputStream questionBytes = new ByteArrayOutputStream();
        List<String> names = new ArrayList<>();
        List<Integer> nameOffsets = new ArrayList<>();
        int offset = 12;
        for (int q = 0; q < questions; q++) {
            int start = offset;
            StringBuilder name = new StringBuilder();
            while (query[offset] != 0) {
                int length = query[offset] & 0xff;
                if (name.length() > 0) {
                    name.append('.');
                }
                name.append(new String(query, offset + 1, length, StandardCharsets.US_ASCII));
                offset += 1 + length;
            }
            offset += 5;
            nameOffsets.add(12 + questionBytes.size());
            questionBytes.write(query, start, offset - start);
            names.add(name.toString());
        }
        ByteArrayOutputStream answers = new ByteArrayOutputStream();
        int answerCount = 0;
        int rcode = 0;
        for (int q = 0; q < names.size(); q++) {
            List<InetAddress> addresses = lookup(names.get(q));
            if (addresses == null) {
                rcode = 3;
                continue;
            }
            // The question's type and class are skipped and never read, so every address found
            // locally is sent, A or AAAA; the public servers answer only the asked type.
            for (InetAddress address : addresses) {
                byte[] data = address.getAddress();
                int pointer = 0xc000 | nameOffsets.get(q);
                answers.write(pointer >> 8);
                answers.write(pointer & 0xff);
                int type = address instanceof Inet6Address ? 28 : 1;
                answers.write(0);
                answers.write(type);
                answers.write(0);
                answers.write(1);
                // Every record gets the fixed 60-second TTL, where real servers give each record
                // its own remaining TTL.
                answers.write(TTL >> 24);
                answers.write(TTL >> 16 & 0xff);
                answers.write(TTL >> 8 & 0xff);
                answers.write(TTL & 0xff);
                answers.write(data.length >> 8);
                answers.write(data.length & 0xff);
                answers.write(data, 0, data.length);
                answerCount++;
            }
        }
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        reply.write(query[0]);
        reply.write(query[1]);
        // The flags are fixed: QR and RD in the first byte, RA in the second, whatever RD the
        // query carried, whereas RFC 1035 has the server copy RD from the query.
        reply.write(0x81);
        reply.write(0x80 | rcode);
        reply.write(questions >> 8);
        reply.write(questions & 0xff);
        reply.write(answerCount >> 8);
        reply.write(answerCount & 0xff);
        reply.write(new byte[4]);
        questionBytes.writeTo(reply);
        answers.writeTo(reply);
        byte[] body = reply.toByteArray();
        if (truncateTo >= 0 && truncateTo < body.length) {
            body = Arrays.copyOf(body, truncateTo);
        }
        send(exchange, 200, "application/dns-message", body);
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private void json(HttpExchange exchange) throws IOException {
        Map<String, String> params = begin(exchange);
        if (failStatus != 0) {
            send(exchange, failStatus, "text/plain", new byte[0]);
            return;
        }
        String name = params.get("name");
        List<InetAddress> addresses = name == null ? null : lookup(name);
        // The type parameter is ignored and only IPv4 answers are given, and fields such as TC,
        // RD, RA and Question that the public JSON APIs return are left out.
        StringBuilder body = new StringBuilder("{\"Status\":").append(addresses == null ? 3 : 0);
        if (addresses != null) {
            StringBuilder answer = new StringBuilder();
            for (InetAddress address : addresses) {
                if (!(address instanceof Inet4Address)) {
                    continue;
                }
                if (answer.length() > 0) {
                    answer.append(',');
                }
                answer.append("{\"name\":").append(quote(name + ".")).append(",\"type\":1,\"TTL\":").append(TTL)
                        .append(",\"data\":").append(quote(address.getHostAddress())).append('}');
            }
            if (answer.length() > 0) {
                body.append(",\"Answer\":[").append(answer).append(']');
            }
        }
        body.append('}');
        send(exchange, 200, "application/dns-json", body.toString().getBytes(StandardCharsets.UTF_8));
    }
}
