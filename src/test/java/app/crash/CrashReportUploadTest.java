/*
 * Checks CrashReportDispatcher.uploadCrashReports against a local HTTP server on
 * /api/crash_reports that records each body and replies with the current status field.
 * ReportStore's static server URL and directory are pointed at the server and a temporary folder.
 * JsonArrays.restricted is set to false before each test. Valid .json reports go out in one JSON
 * array, newest first and at most five. Unparsable files and files without the .json suffix are
 * neither sent nor deleted.
 */
package app.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import reports.ReportStore;

import utils.JsonArrays;

/** Uploads stored crash reports to a stand-in of the app's server on 127.0.0.1. */
public class CrashReportUploadTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    private final List<String> bodies = new ArrayList<>();
    /**
     * The handler reads this on each request; a test sets it to 500 to make the upload fail.
     */
    private int status = 200;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/crash_reports", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        ReportStore.serverUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // serverUrl and directory are statics, so each test points them at its own port and
        // folder.
        ReportStore.directory = folder.getRoot();
        JsonArrays.restricted = false;
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Writes a minimal report: a timestamp in milliseconds and a one-line stack.
     */
    private File report(String name, long time) throws Exception {
        File file = new File(folder.getRoot(), name);
        Files.write(file.toPath(), ("{\"timestamp\":" + time + ",\"stack\":\"at x\"}").getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void sendsFiveNewestValidReportsAndDeletesAllSent() throws Exception {
        // Seven reports with timestamps 1000 to 7000, so the five newest are 7000 down to 3000.
        for (int i = 1; i <= 7; i++) {
            report("r" + i + ".json", i * 1000L);
        }
        File broken = new File(folder.getRoot(), "broken.json");
        Files.write(broken.toPath(), "{not json".getBytes(StandardCharsets.UTF_8));
        // Valid JSON with the highest timestamp, yet its .txt name keeps it out of the upload.
        File other = report("notes.txt", 99000L);

        CrashReportDispatcher.uploadCrashReports();

        // A single request carries all five reports as one array.
        assertEquals(1, bodies.size());
        JSONArray sent = new JSONArray(bodies.get(0));
        assertEquals(5, sent.length());
        assertEquals(7000L, sent.getJSONObject(0).getLong("timestamp"));
        assertEquals(3000L, sent.getJSONObject(4).getLong("timestamp"));
        // r1, the oldest, was not in the array, yet it is gone after the successful upload.
        assertFalse(new File(folder.getRoot(), "r1.json").exists());
        assertTrue(broken.exists());
        assertTrue(other.exists());
    }

    @Test
    public void failedUploadKeepsReportsAndRestrictedSendsNothing() throws Exception {
        File file = report("r1.json", 1000L);
        status = 500;
        // The 500 reply still records a body, so the request was made, but r1.json is kept.
        CrashReportDispatcher.uploadCrashReports();
        assertEquals(1, bodies.size());
        assertTrue(file.exists());

        // With restricted set, no request is made at all, so the body count stays at 1.
        JsonArrays.restricted = true;
        CrashReportDispatcher.uploadCrashReports();
        assertEquals(1, bodies.size());
    }
}
