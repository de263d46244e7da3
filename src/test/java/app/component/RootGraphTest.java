/*
 * Checks the dependency graph that the application builds when Robolectric starts it. The first
 * test compares values read from its providers with the app's resources and config. The second
 * test takes the crash-log sync from the graph and has it post a report to a local HTTP server.
 * StateStore is seeded with a search result whose URL points at that server, and the request
 * arriving there shows the sync takes its base URL from that shared state. RxJava's io scheduler
 * is mapped to trampoline so the upload finishes on the test thread before the assertions run.
 */
package app.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import app.inject.Provider;
import app.logging.SettingsSync;
import com.lanviren.taxi.driver.DriverApplication;
import com.sun.net.httpserver.HttpServer;
import config.StateStore;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import network.NetworkConfig;
import network.UrlBuilder;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import remoteconfig.RemoteConfigManager;
import search.SearchResponse;

/** The root graph that DriverApplication builds at start, and jobs run from its entries. */
@RunWith(RobolectricTestRunner.class)
public class RootGraphTest {
    /**
     * Both fields are read when each test instance is built, after Robolectric has created the
     * application, so each test sees the graph built at start.
     */
    private final DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
    private final AppComponent component = app.component;

    /**
     * Providers are held under the raw Provider type, so get() returns Object and each caller
     * casts to what it expects.
     */
    private static Object get(Object provider) {
        return ((Provider) provider).get();
    }

    @Test
    public void entriesAreBuiltFromTheAppsResourcesAndConfig() {
        assertEquals("android.driver", get(component.providerU));
        assertEquals("Driver", get(component.providerA));
        assertEquals("https://localhost/navigate?", get(component.providerB));
        RemoteConfigManager config = (RemoteConfigManager) get(component.providerV);
        // The config manager must hold the very prefs object the graph gives out through
        // configProvider, not an equal one, hence assertSame.
        assertSame(get(component.configProvider), config.prefs);
    }

    @Test
    public void crashLogIsUploadedThroughTheGraphsSettingsSync() throws Exception {
        List<String> paths = new ArrayList<>();
        List<String> bodies = new ArrayList<>();
        // Port 0 lets the OS pick a free port; the handler records each request's path and body
        // and answers 200 with no body (length -1).
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/log/", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        // Work scheduled on Schedulers.io now runs inline, so the request is done by the time
        // subscribe2 returns; the finally block resets this so other tests get the normal
        // scheduler.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            SearchResponse state = new SearchResponse();
            state.results = List.of(new UrlBuilder("http://127.0.0.1:" + server.getAddress().getPort() + "/"));
            // StateStore is initialised before its subject is fed; the first result carries the
            // local server's base URL.
            StateStore.init();
            StateStore.subject.onNext(state);

            ((SettingsSync) get(component.providerLL)).subscribe2(app.getSharedPreferences("crash_log", 0));
            // Runs tasks posted to the main looper during the subscribe so none are left pending
            // when the assertions run.
            ShadowLooper.idleMainLooper();

            // The expected path ends with the ANDROID_ID that Robolectric reports, so it is built
            // from the same lookup.
            String deviceId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
            assertEquals(List.of("/api/log/" + deviceId), paths);
            JSONObject body = new JSONObject(bodies.get(0));
            assertEquals("android.driver", body.getString("BUNDLE"));
            assertEquals(NetworkConfig.buildInfo.version, body.getString("APP_VERSION"));
            assertTrue(body.getBoolean("IS_CRASH"));
        } finally {
            // Stopped with no delay; being in finally, the port and the scheduler hook are
            // released even when an assertion fails.
            server.stop(0);
            RxJavaPlugins.reset();
        }
    }
}
