package network;

import app.http.HttpClient;

import io.reactivex.rxjava3.core.Single;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

/**
 * The app's client of its own server. Paths are relative to the base URL, which the setting
 * "app.api.base" gives. Bodies are JSON text, or wire-message bytes where a caller sends a message.
 */
public class ApiClient {
    public final HttpClient http;
    /** The driver's calls on this server: status updates and the year stats. */
    public final DriverService service = new DriverService(this);

    public ApiClient(HttpClient http) {
        this.http = http;
    }

    public static String baseUrl() {
        String base = System.getProperty("app.api.base", "http://127.0.0.1/");
        return base.endsWith("/") ? base : base + "/";
    }

    /** The body held at path, as bytes. */
    public Single<byte[]> fetch(String path) {
        return this.http.get(baseUrl() + path, Collections.emptyList());
    }

    /** The body held at path, as text. */
    public Single<String> get(String path) {
        return fetch(path).map(body -> new String(body, StandardCharsets.UTF_8));
    }

    /** POSTs a JSON body and emits the reply text. */
    public Single<String> post(String path, String json) {
        return this.http.post(baseUrl() + path, json, text -> text);
    }
}
