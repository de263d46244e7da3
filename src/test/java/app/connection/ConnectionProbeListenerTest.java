/*
 * Exercises how ConnectionProbeListener and ConnectionStateConsumer change a ConnectionProbe's
 * shared state: traces, the failed-host list, round and retry flags, connection flags and the
 * monitor's values. Analytics events are captured by replacing EventLog.analytics with a lambda
 * that records names and params in call order. Deferred work is posted through a UiHandler on the
 * main looper, so the tests advance the shadow looper's clock to release it. Failures count only
 * inside a round, which these tests open with onPause or onStart before reporting results.
 */
package app.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import api.messages.NetworkChange;
import api.messages.PerformanceTrace;

import app.analytics.EventLog;
import app.monitoring.NetworkMonitor;
import app.network.VpnDetector;
import app.os.UiHandler;
import app.prefs.Preferences;
import app.server.ServerEndpoint;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectionProbeListenerTest {
    /**
     * Parallel lists: index i of each holds one analytics call's name and params.
     */
    private final List<String> events = new ArrayList<>();
    private final List<Object> eventValues = new ArrayList<>();
    private ConnectionProbe probe;
    private ConnectionProbeListener listener;
    private final ServerEndpoint endpoint = new ServerEndpoint("https://a.test", "A", ConnectivityManager.TYPE_WIFI);

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // the app's own probe of its server is left out of these events
        ((com.lanviren.taxi.driver.DriverApplication) context).connection.probe.active = false;
        EventLog.analytics = (name, params) -> {
            events.add(name);
            eventValues.add(params);
        };
        // The last argument, 10000, matches the 10-second wait after which the first test sees the
        // deferred no-connection events.
        probe = new ConnectionProbe("start", new VpnDetector(context), new NetworkMonitor(),
                new Preferences(context.getSharedPreferences("prefs", Context.MODE_PRIVATE)), new TraceFactory(),
                new UiHandler(Looper.getMainLooper()), 10000L);
        listener = new ConnectionProbeListener(probe, 0);
    }

    @Test
    public void roundWithoutConnectionReportsAfterDelayThenSuccessStopsTrace() {
        // With no earlier connection, starting probes opens both traces, and the connect trace is
        // marked as a cold search.
        listener.startProbes();
        PerformanceTrace connect = probe.connectTrace;
        assertEquals("establish_connection", connect.name);
        assertEquals("true", connect.attributes.get("cold_url_search"));
        assertEquals("no_connection", probe.noConnectionTrace.name);

        listener.onPause();
        listener.onStart();
        listener.onFailure(endpoint);
        listener.onDone();
        // still retrying: the failure is only collected and the no-connection event deferred
        assertEquals(List.of("https://a.test(A)[wifi]"), probe.failedHosts);
        assertTrue(probe.retryScheduled);
        assertFalse(probe.roundActive);
        assertTrue(events.isEmpty());

        // Advancing the clock by 10 s runs the deferred task, which logs the per-host event before
        // the overall no-connection event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10000));
        assertEquals(List.of("DEV_Server_Host_NoConnection", "DEV_Server_NoConnection"), events);

        // after reporting, a failure with internet counts on the traces and is logged at once
        probe.hasInternet = true;
        listener.onPause();
        listener.onFailure(endpoint);
        // The earlier round, run without internet, added nothing to either counter, so each reads
        // 1.
        assertEquals(1L, (long) connect.metrics.get("failed_connection_probes"));
        assertEquals(1L, (long) connect.metrics.get("started_connection_probes"));
        assertEquals("DEV_Server_Host_NoConnection", events.get(2));

        // A success logs Connected, sets both the connected flag and the connectionState value,
        // stops and clears the connect trace, and writes the endpoint's type and server to the
        // trace and the monitor.
        listener.onSuccess(endpoint);
        assertEquals("DEV_Server_Connected", events.get(3));
        assertTrue(probe.connected);
        assertTrue(probe.connectionState.getValue());
        assertNull(probe.connectTrace);
        assertTrue(((TraceFactory) probe.traceFactory).stopped.contains(connect));
        assertEquals("wifi", connect.attributes.get("connection_type"));
        assertEquals("https://a.test(A)", probe.monitor.values.get("CONNECTION_SERVER"));
        assertEquals("false", probe.monitor.values.get("CONNECTION_WITH_VPN"));
    }

    @Test
    public void successCancelsNoConnectionTaskAndResetClearsRound() {
        listener.startProbes();
        listener.onSuccess(endpoint);
        // reset clears the no-connection trace. The 20-second wait then shows the success
        // cancelled the deferred no-connection task, since only Connected was logged.
        listener.reset();
        assertNull(probe.noConnectionTrace);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20000));
        assertEquals(List.of("DEV_Server_Connected"), events);
        // once connected and traced, a new start makes no traces
        listener.startProbes();
        assertNull(probe.connectTrace);
        assertNull(probe.noConnectionTrace);
    }

    @Test
    public void failuresOutsideRoundOrInactiveProbeAreIgnored() {
        listener.startProbes();
        // No round is open yet, so this failure is ignored.
        listener.onFailure(endpoint);
        // With the probe inactive, even a failure and a success inside a round are dropped.
        probe.active = false;
        listener.onPause();
        listener.onFailure(endpoint);
        listener.onSuccess(endpoint);
        assertTrue(probe.failedHosts.isEmpty());
        assertFalse(probe.connected);
        assertTrue(events.isEmpty());
    }

    @Test
    public void internetCheckResultsAndNetworkChange() throws Throwable {
        // As used here, the consumer's second argument picks the case: 0 takes an internet-check
        // result, 1 a check failure, 2 a network change.
        new ConnectionStateConsumer(probe, 0).accept("ok");
        assertTrue(probe.hasInternet);
        assertEquals("true", probe.monitor.values.get("HAS_INTERNET"));
        // With no check running, a network change clears hasInternet, zeroes internetCheckedAt and
        // sets HAS_INTERNET to "Unknown".
        new ConnectionStateConsumer(probe, 2).accept(new NetworkChange(ConnectivityManager.TYPE_MOBILE));
        assertFalse(probe.hasInternet);
        assertEquals(0L, probe.internetCheckedAt);
        assertEquals("Unknown", probe.monitor.values.get("HAS_INTERNET"));

        new ConnectionStateConsumer(probe, 1).accept(new RuntimeException("offline"));
        // The mid-check flag is set by hand; the result that follows sets hasInternet true again,
        // and the flag is set once more for the change below.
        probe.checkingInternet = true;
        new ConnectionStateConsumer(probe, 0).accept("ok");
        probe.checkingInternet = true;
        // a change while a check runs keeps the check's result
        new ConnectionStateConsumer(probe, 2).accept(new NetworkChange(-1));
        assertTrue(probe.hasInternet);
    }
}
