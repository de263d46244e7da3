// Stand-in for the Firebase Remote Config backend fetch (Google's servers cannot be reached
// here): fetches the config as JSON over HTTP from backendUrl (a local server in tests) through
// the app's FetchStep, and answers like the backend: UPDATE with entries, or NO_CHANGE.
package app.remoteconfig.fetch;

import app.card.KeyValuePair;
import app.http.HttpClient;
import app.remoteconfig.FetchStep;
import app.remoteconfig.errors.ConfigException;

import io.reactivex.rxjava3.core.Single;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONObject;

/**
 * Requests backendUrl through FetchStep with the installation id, auth token and custom headers,
 * blocking until the body arrives. Unless the JSON state is "UPDATE" it returns code 1 with no
 * container; otherwise code 0 with the string entries and fetchTime's millis. Any failure becomes
 * ConfigException.
 */
public final class FetchHandler {
    public final ConfigCache cache;
    public final Executor executor;
    public final HttpClient httpClient;
    public final String backendUrl;

    public FetchHandler(ConfigCache cache, Executor executor, HttpClient httpClient, String backendUrl) {
        this.cache = cache;
        this.executor = executor;
        this.httpClient = httpClient;
        this.backendUrl = backendUrl;
    }

    public FetchResponse fetchFromBackend(String installationId, String token, Date fetchTime, HashMap customHeaders)
            throws ConfigException {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(backendUrl).openConnection();
            List<KeyValuePair> headers = new ArrayList<>();
            headers.add(new KeyValuePair("X-Installation-Id", installationId));
            headers.add(new KeyValuePair("X-Installation-Auth", token));
            for (Object e : customHeaders.entrySet()) {
                Map.Entry entry = (Map.Entry) e;
                headers.add(new KeyValuePair(entry.getKey(), entry.getValue()));
            }
            ByteArrayOutputStream body = (ByteArrayOutputStream) Single
                    .create(new FetchStep(httpClient, connection, headers, null, null, 1)).blockingGet();
            JSONObject json = new JSONObject(body.toString("UTF-8"));
            if (!"UPDATE".equals(json.optString("state"))) {
                return new FetchResponse(1, null);
            }
            Map<String, String> values = new HashMap<>();
            JSONObject entries = json.optJSONObject("entries");
            if (entries != null) {
                Iterator<String> keys = entries.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    values.put(key, entries.getString(key));
                }
            }
            return new FetchResponse(0, new ConfigContainer(values, fetchTime.getTime()));
        } catch (Exception e) {
            throw new ConfigException("Fetch failed: " + e.getMessage(), e);
        }
    }
}
