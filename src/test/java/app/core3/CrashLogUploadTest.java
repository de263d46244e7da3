package app.core3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import app.logging.SettingsSync;

import config.StateStore;

import crash.CrashReporter;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import network.BuildInfo;
import network.HttpClient;
import network.NetworkConfig;
import network.UrlBuilder;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import search.SearchResponse;

/**
 * Crash-log upload (SettingsSync.subscribe2: first server state -> FunctionDispatcher 8 -> CaseDispatcher
 * kind 3) against a stand-in of the app's server on 127.0.0.1. Robolectric serves the job's android.util.Log.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashLogUploadTest {
    private HttpServer server;
    private final List<String> paths = new ArrayList<>();
    private final List<String> bodies = new ArrayList<>();
    private int status = 200;
    private UrlBuilder urls;

    private final CrashReporter reporter = new CrashReporter() {
        private final HttpClient client = new HttpClient();

        @Override
        public String getLogId() {
            return "log-77";
        }

        @Override
        public String getBundle() {
            return "com.example.driver";
        }

        @Override
        public HttpClient getClient() {
            return client;
        }
    };

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/log/", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        urls = new UrlBuilder("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        NetworkConfig.buildInfo = new BuildInfo("512", "5.1.2");
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        server.stop(0);
        RxJavaPlugins.reset();
    }

    @Test
    public void settingsSyncPostsCrashLogToFirstSearchResult() throws Exception {
        SearchResponse state = new SearchResponse();
        state.results = List.of(urls, new UrlBuilder("http://127.0.0.1:9/"));
        StateStore.init();
        StateStore.subject.onNext(state);

        new SettingsSync(new HttpClient(), "log-77", "com.example.driver").subscribe2();

        assertEquals("crash log sent", ShadowLog.getLogsForTag("SettingsSync").get(0).msg);

        assertEquals(List.of("/api/log/log-77"), paths);
        JSONObject body = new JSONObject(bodies.get(0));
        assertEquals("com.example.driver", body.getString("BUNDLE"));
        assertEquals("512", body.getString("APP_BUILD_NUMBER"));
        assertEquals("5.1.2", body.getString("APP_VERSION"));
        assertTrue(body.getBoolean("IS_CRASH"));
    }

    @Test
    public void serverErrorFailsTheUpload() throws Exception {
        status = 500;
        ((Completable) new CaseDispatcher(reporter, 3).apply(urls)).test().await()
                .assertError(e -> e.getMessage().startsWith("HTTP 500"));
    }
}
