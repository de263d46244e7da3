package app.http;

import app.card.KeyValuePair;
import app.transform.ResponseTransformer;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

/**
 * Sends HTTP requests over HttpURLConnection. Each request is a cold Single: nothing is sent until
 * it is subscribed, and every subscription opens a new connection on the I/O scheduler. Results
 * are delivered on the result scheduler.
 */
public final class HttpClient {
    public static final int TIMEOUT_MILLIS = 15000;

    static {
        // Callers send their own Host header (e.g. "dns.google" to an IP address). Android's
        // HttpURLConnection sends it as given; the desktop JVM drops it unless this is set before
        // its first connection.
        System.setProperty("sun.net.http.allowRestrictedHeaders", "true");
    }

    public final Scheduler resultScheduler;
    public final Scheduler ioScheduler;

    public HttpClient(Scheduler resultScheduler, Scheduler ioScheduler) {
        this.resultScheduler = resultScheduler;
        this.ioScheduler = ioScheduler;
    }

    /**
     * GET with the given headers (KeyValuePair of two Strings); emits the body bytes of a 2xx reply
     * and fails with HttpStatusException on any other status.
     */
    public final Single get(String url, List headers) {
        return request("GET", url, headers, new RequestMapper(this, 0)).map(new RequestMapper(this, 3));
    }

    /**
     * POSTs a JSON body; the text of a 2xx reply goes through the parser, and any other status
     * fails with HttpStatusException.
     */
    public final Single post(String url, String body, Function parser) {
        List headers = Collections.singletonList(new KeyValuePair("Content-Type", "application/json; charset=utf-8"));
        return request("POST", url, headers, connection -> {
            HttpURLConnection http = (HttpURLConnection) connection;
            http.setDoOutput(true);
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            return new RequestMapper(this, 0).apply(http);
        }).map(new RequestMapper(this, 3)).map(new BodyMapper(new ResponseTransformer(26), 2)).map(parser);
    }

    /**
     * Opens a connection to url with the method and headers, then hands the connection to reader,
     * whose result is emitted. The reader runs on the I/O scheduler and may write a body first.
     */
    public final Single request(String method, String url, List headers, Function reader) {
        return Single.create(emitter -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setRequestMethod(method);
                connection.setConnectTimeout(TIMEOUT_MILLIS);
                connection.setReadTimeout(TIMEOUT_MILLIS);
                if (headers != null) {
                    for (Object header : headers) {
                        KeyValuePair pair = (KeyValuePair) header;
                        connection.setRequestProperty((String) pair.key, (String) pair.value);
                    }
                }
                emitter.onSuccess(reader.apply(connection));
            } finally {
                connection.disconnect();
            }
        }).subscribeOn(this.ioScheduler).observeOn(this.resultScheduler);
    }
}
