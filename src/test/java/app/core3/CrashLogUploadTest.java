/*
 * Runs CaseDispatcher with kind 3 against a local HTTP server that records each /api/log/ request
 * and replies with the current status field. It checks that a 500 reply makes the returned
 * Completable fail with an HttpStatusException carrying that code. The reporter gives a fixed log
 * id and bundle and an HttpClient on trampoline schedulers. setUp also fixes
 * NetworkConfig.buildInfo and maps the io scheduler to trampoline; tearDown stops the server and
 * resets the plugins.
 */
package app.core3;


import com.sun.net.httpserver.HttpServer;



import crash.CrashReporter;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import network.BuildInfo;
import app.http.HttpClient;
import app.http.HttpStatusException;
import network.NetworkConfig;
import network.UrlBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/**
 * Crash-log upload's error path (CaseDispatcher kind 3) against a stand-in of the app's server on
 * 127.0.0.1; the upload itself runs from the graph in app.component.RootGraphTest.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashLogUploadTest {
    private HttpServer server;
    private final List<String> paths = new ArrayList<>();
    private final List<String> bodies = new ArrayList<>();
    /**
     * The handler reads this on every request, so a test sets it before the upload to choose the
     * reply.
     */
    private int status = 200;
    private UrlBuilder urls;

    private final CrashReporter reporter = new CrashReporter() {
        // Both schedulers are trampoline, so the client's work runs inline on the test thread.
        private final HttpClient client = new HttpClient(Schedulers.trampoline(), Schedulers.trampoline());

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
        // Base URL with a trailing slash; requests under /api/log/ on it reach the handler above.
        urls = new UrlBuilder("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // A static, set before each test so the upload sees a known build info.
        NetworkConfig.buildInfo = new BuildInfo("512", "5.1.2");
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        server.stop(0);
        RxJavaPlugins.reset();
    }

    @Test
    public void serverErrorFailsTheUpload() throws Exception {
        status = 500;
        ((Completable) new CaseDispatcher(reporter, 3).apply(urls)).test().await()
                .assertError(e -> e instanceof HttpStatusException && ((HttpStatusException) e).code == 500);
    }
}
