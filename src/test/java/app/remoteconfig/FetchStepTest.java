/*
 * FetchStep is run here against an HttpServer bound to loopback on a free port, whose /config
 * handler records the X-Installation-Auth header and answers 200 with the JSON held in `reply`.
 * The `fetch` helper wires a ConfigCache, FetchHandler and HttpClient with an inline executor and
 * trampoline schedulers, so the returned task has already finished when it comes back and can be
 * asserted at once. One constructor chains installation-id and token tasks into a fetch whose
 * result is stored in the cache; the other makes FetchStep a Single source that reads an already
 * opened connection, adds headers, runs an optional setup hook and records a network metric.
 */
package app.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import app.card.KeyValuePair;
import app.http.HttpClient;
import app.installations.InstallationToken;
import app.metrics.MetricBuilder;
import app.metrics.RequestTracker;
import app.metrics.proto.NetworkMetric;
import app.remoteconfig.errors.ClientException;
import app.remoteconfig.fetch.ConfigCache;
import app.remoteconfig.fetch.FetchHandler;
import app.remoteconfig.fetch.FetchResponse;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.sun.net.httpserver.HttpServer;

import config.ConfigProvider;

import device.DeviceIdProvider;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

import network.CaptchaPlatform;
import network.NetworkStateProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import remoteconfig.RemoteConfigManager;

/** Fetches remote config from a stand-in backend on 127.0.0.1 and stores it. */
@RunWith(RobolectricTestRunner.class)
public class FetchStepTest {
    private HttpServer server;
    /**
     * Default reply: an UPDATE state with a single entry, which the first test expects to find
     * cached and persisted.
     */
    private String reply = "{\"state\":\"UPDATE\",\"entries\":{\"min_app_version\":\"412\"}}";
    private String seenAuth;
    private String base;
    /**
     * Runs each task continuation on the calling thread, so no waiting is needed before the
     * assertions.
     */
    private final Executor direct = Runnable::run;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when `base` is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/config", exchange -> {
            seenAuth = exchange.getRequestHeaders().getFirst("X-Installation-Auth");
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length is sent up front to match the body written next; close() then ends the
            // exchange.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/config";
    }

    @After
    public void tearDown() {
        // Zero means the server stops without waiting for open exchanges.
        server.stop(0);
    }

    private ConfigCache cache() {
        // Values are kept in the "config" preferences; the second file is the one named by
        // NetworkStateProvider.PREFS.
        return new ConfigCache(direct, context.getSharedPreferences("config", Context.MODE_PRIVATE),
                context.getSharedPreferences(NetworkStateProvider.PREFS, Context.MODE_PRIVATE));
    }

    private Task fetch(ConfigCache cache, Task idTask, Task tokenTask) {
        FetchHandler handler = new FetchHandler(cache, direct, new HttpClient(Schedulers.trampoline(), Schedulers.trampoline()), base);
        // The step is invoked directly as a task continuation with a null input and chains the id
        // and token tasks passed in.
        return (Task) new FetchStep(handler, idTask, tokenTask, new Date(), new HashMap<>(), 2).then(null);
    }

    @Test
    public void fetchedConfigIsStoredAndMakesTheNextFetchNotDue() {
        SharedPreferences prefs = context.getSharedPreferences("app", Context.MODE_PRIVATE);
        ConfigCache cache = cache();
        Task task = fetch(cache, Tasks.forResult("install-1"), Tasks.forResult(new InstallationToken("tok")));

        assertTrue(task.isSuccessful());
        // Status 0 follows an UPDATE reply; the next test shows 1 for NO_CHANGE.
        assertEquals(0, ((FetchResponse) task.getResult()).status);
        // The installation token's value is sent as the auth header.
        assertEquals("tok", seenAuth);
        assertEquals("412", cache.current.values.get("min_app_version"));
        // The entries are written to preferences under ConfigCache.VALUES as well as held in
        // `current`.
        assertTrue(cache.config.getString(ConfigCache.VALUES, "").contains("412"));

        // A manager built after a stored fetch leaves no "remoteConfigNeedFetch" key in the app
        // preferences.
        new RemoteConfigManager(new DeviceIdProvider(context), new ConfigProvider(prefs), new CaptchaPlatform());
        assertFalse(prefs.contains("remoteConfigNeedFetch"));
    }

    @Test
    public void noChangeStoresNothingAndMissingIdFails() {
        reply = "{\"state\":\"NO_CHANGE\"}";
        ConfigCache cache = cache();
        Task task = fetch(cache, Tasks.forResult("install-1"), Tasks.forResult(new InstallationToken("tok")));
        assertEquals(1, ((FetchResponse) task.getResult()).status);
        // A NO_CHANGE reply leaves the cache with no current config.
        assertEquals(null, cache.current);

        // A failed installation-id task turns into a ClientException whose message mentions the
        // installation ID.
        Task failed = fetch(cache, Tasks.forException(new IllegalStateException("no id")), Tasks.forResult(new InstallationToken("tok")));
        assertTrue(failed.getException() instanceof ClientException);
        assertTrue(failed.getException().getMessage().contains("installation ID"));
    }

    @Test
    public void subscribeReadsBodyWithHeadersAndRecordsMetric() throws Exception {
        // Opening the connection does not connect yet, so the step can still set headers and
        // timeouts.
        HttpURLConnection connection = (HttpURLConnection) new URL(base).openConnection();
        // The clock always returns 1234, which becomes the metric's completion time.
        RequestTracker tracker = new RequestTracker(() -> 1234L);
        tracker.attributes.put("route", "config");
        ByteArrayOutputStream body = (ByteArrayOutputStream) Single.create(new FetchStep(new HttpClient(Schedulers.trampoline(), Schedulers.trampoline()), connection,
                List.of(new KeyValuePair("X-Installation-Auth", "abc")), null, tracker, 1)).blockingGet();

        assertTrue(body.toString("UTF-8").contains("min_app_version"));
        assertEquals("abc", seenAuth);
        // The read timeout of 15000 ms is set by the step, not by this test.
        assertEquals(15000, connection.getReadTimeout());
        // The most recently recorded metric is the one from this request.
        NetworkMetric metric = MetricBuilder.recorded.get(MetricBuilder.recorded.size() - 1);
        assertEquals(200, metric.responseCode);
        assertEquals(1234L, metric.completionTimeMillis);
        assertEquals("config", metric.attributes.get("route"));
    }

    @Test
    public void setupHookCanAbortBeforeReading() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(base).openConnection();
        // A setup hook returning FALSE makes the Single fail before any body is read.
        io.reactivex.rxjava3.functions.Function<Object, Object> refuse = c -> Boolean.FALSE;
        ((Single<Object>) Single.create(new FetchStep(new HttpClient(Schedulers.trampoline(), Schedulers.trampoline()), connection, null, refuse, null, 1)))
                .test().assertError(e -> "Connection setup failure".equals(e.getMessage()));
    }
}
