package app.connection;

import app.config.ConnectionSettings;

import api.messages.PerformanceTrace;

import app.analytics.EventLog;
import app.analytics.HostEventParams;
import app.analytics.ProbeEventParams;
import app.monitoring.NetworkMonitor;
import app.network.VpnDetector;
import app.os.UiHandler;
import app.prefs.Preferences;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * State of the server connection probes, driven by ConnectionProbeListener variant 0. Until the
 * no-connection task fires (noConnectionDelay after the probes start) failures are only collected;
 * the task then reports the collected hosts and a deferred no-connection event.
 */
public final class ConnectionProbe {
    public final String origin;
    public final VpnDetector vpnDetector;
    public final NetworkMonitor monitor;
    public final Preferences preferences;
    public final TraceFactory traceFactory;
    public final UiHandler handler;
    public final long noConnectionDelay;

    public boolean active = true;
    public boolean connected;
    public boolean roundActive;
    public boolean hasInternet;
    public boolean checkingInternet;
    public long internetCheckedAt;
    public boolean reported;
    public boolean retryScheduled;
    public boolean noConnectionTraced;
    public int failedProbes;
    public final List<String> failedHosts = new ArrayList<>();
    public PerformanceTrace connectTrace;
    public PerformanceTrace noConnectionTrace;

    public final BehaviorSubject<Boolean> connectionState = BehaviorSubject.createDefault(false);
    public final List<Runnable> connectedListeners = new ArrayList<>();

    public final Runnable noConnectionTask = this::reportNoConnection;

    private void reportNoConnection() {
        reported = true;
        for (String host : failedHosts) {
            EventLog.log("DEV_Server_Host_NoConnection", new HostEventParams(host, 1));
        }
        failedHosts.clear();
        if (retryScheduled) {
            retryScheduled = false;
            EventLog.log("DEV_Server_NoConnection", new ProbeEventParams(0, origin, hasInternet));
        }
    }

    public ConnectionProbe(String origin, VpnDetector vpnDetector, NetworkMonitor monitor, Preferences preferences,
                           TraceFactory traceFactory, UiHandler handler, long noConnectionDelay) {
        this.origin = origin;
        this.vpnDetector = vpnDetector;
        this.monitor = monitor;
        this.preferences = preferences;
        this.traceFactory = traceFactory;
        this.handler = handler;
        this.noConnectionDelay = noConnectionDelay;
    }

    /** Publishes the connection state. */
    public final void setConnected(boolean value) {
        connectionState.onNext(value);
    }

    public final void notifyConnected() {
        for (Runnable listener : connectedListeners) {
            listener.run();
        }
    }

    /** True while failures are still only collected: the no-connection task has not fired yet. */
    public final boolean isRetrying() {
        return !reported;
    }

    /** Result of an internet check (ConnectionStateConsumer variants 0 and 1). */
    public final void onCheckResult(boolean reachable) {
        checkingInternet = false;
        hasInternet = reachable;
        internetCheckedAt = System.currentTimeMillis();
        if (monitor != null) {
            monitor.putValue("HAS_INTERNET", String.valueOf(reachable));
        }
    }

    /** Takes the connection settings: whether the probe runs (ActionConsumer variant 0). */
    public final void applySettings(ConnectionSettings settings) {
        this.active = settings.active;
    }
}
