package app.connection;

import android.app.Activity;

import api.messages.PerformanceTrace;

import app.activities.ActivityTracker;
import app.analytics.ConnectedEventParams;
import app.analytics.EventLog;
import app.analytics.HostEventParams;
import app.analytics.ProbeEventParams;
import app.card.ListUtils;
import app.presentation.HostActivity;
import app.host.controllers.ScreenController;
import app.monitoring.NetworkMonitor;
import app.network.ConnectionTypes;
import app.os.UiHandler;
import app.prefs.Preferences;
import app.presenter.TimerPresenter;
import app.probes.ProbeListener;
import app.server.ServerEndpoint;
import app.lifecycle.SessionTracker;

/**
 * Callbacks act by variant: 0 drives a ConnectionProbe, 1 sets a timer deadline and 2 tracks
 * session pauses. Other pairs of variant and callback do nothing.
 */
public final class ConnectionProbeListener extends ProbeListener {
    public final int variant;
    public final Object target;

    public ConnectionProbeListener(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onSuccess(ServerEndpoint endpoint) {
        switch (this.variant) {
            case 0:
                ConnectionProbe connectionProbe = (ConnectionProbe) this.target;
                // The failure count is reset on any success, even when the probe is inactive.
                connectionProbe.failedProbes = 0;
                if (connectionProbe.active) {
                    String connectionType = ConnectionTypes.typeOf(endpoint);
                    boolean vpn = connectionProbe.vpnDetector.isVpnActive();
                    String str = connectionProbe.origin;
                    EventLog.log("DEV_Server_Connected", new ConnectedEventParams(str, connectionType, vpn));
                    NetworkMonitor networkMonitor = connectionProbe.monitor;
                    if (networkMonitor != null) {
                        networkMonitor.putValue("CONNECTION_SERVER", endpoint.describe());
                        connectionProbe.monitor.putValue("CONNECTION_WITH_VPN", String.valueOf(vpn));
                    }
                    connectionProbe.setConnected(true);
                    PerformanceTrace trace = connectionProbe.connectTrace;
                    if (trace != null) {
                        trace.putAttribute("connection_type", connectionType);
                        connectionProbe.connectTrace.putAttribute("connection_with_vpn", String.valueOf(vpn));
                        // The trace is stopped once and nulled so a later success does not tag or
                        // stop it again.
                        connectionProbe.connectTrace.stop();
                        connectionProbe.connectTrace = null;
                    }
                    connectionProbe.notifyConnected();
                    UiHandler handler = connectionProbe.handler;
                    Runnable runnable = connectionProbe.noConnectionTask;
                    // Cancels the pending no-connection task so it cannot fire after connecting.
                    handler.removeCallbacks(runnable);
                    connectionProbe.connected = true;
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onFailure(ServerEndpoint endpoint) {
        switch (this.variant) {
            case 0:
                ConnectionProbe connectionProbe = (ConnectionProbe) this.target;
                // Failures count only inside a round, which opens in onPause and closes in onDone.
                if (connectionProbe.active && connectionProbe.roundActive) {
                    // URL u, label L and type wifi give "u(L)[wifi]". The label or type part is
                    // left out when absent.
                    StringBuilder sb = new StringBuilder(endpoint.url);
                    String str = endpoint.label;
                    if (str != null) {
                        sb.append("(");
                        sb.append(str);
                        sb.append(")");
                    }
                    String connectionType = ConnectionTypes.typeOf(endpoint);
                    if (ListUtils.emptyToNull(connectionType) != null) {
                        sb.append("[");
                        sb.append(connectionType);
                        sb.append("]");
                    }
                    String description = sb.toString();
                    // While retrying, failures are only collected. With no internet, nothing is
                    // recorded.
                    if (connectionProbe.isRetrying()) {
                        connectionProbe.failedProbes++;
                        connectionProbe.failedHosts.add(description);
                        return;
                    } else if (connectionProbe.hasInternet) {
                        PerformanceTrace trace = connectionProbe.connectTrace;
                        if (trace != null) {
                            trace.incrementMetric("failed_connection_probes", 1L);
                        }
                        PerformanceTrace trace2 = connectionProbe.noConnectionTrace;
                        if (trace2 != null) {
                            trace2.incrementMetric("failed_connection_probes", 1L);
                        }
                        EventLog.log("DEV_Server_Host_NoConnection", new HostEventParams(description, 1));
                        return;
                    } else {
                        return;
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStart() {
        switch (this.variant) {
            case 0:
                ConnectionProbe connectionProbe = (ConnectionProbe) this.target;
                if (connectionProbe.active) {
                    PerformanceTrace trace = connectionProbe.connectTrace;
                    if (trace != null) {
                        trace.incrementMetric("started_connection_probes", 1L);
                    }
                    PerformanceTrace trace2 = connectionProbe.noConnectionTrace;
                    if (trace2 != null) {
                        trace2.incrementMetric("started_connection_probes", 1L);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void scheduleAt(long j) {
        switch (this.variant) {
            case 1:
                // Turns a relative delay into a wall-clock deadline: 30000 at time T gives T +
                // 30000.
                Long valueOf = Long.valueOf(System.currentTimeMillis() + j);
                TimerPresenter timerPresenter = (TimerPresenter) this.target;
                timerPresenter.deadline.set(valueOf, null);
                return;
            default:
                return;
        }
    }

    @Override
    public final void reset() {
        switch (this.variant) {
            case 0:
                ConnectionProbe connectionProbe = (ConnectionProbe) this.target;
                // Clears per-round state and cancels the no-connection task. The
                // noConnectionTraced flag survives, so startProbes does not create a new
                // no_connection trace.
                connectionProbe.failedProbes = 0;
                connectionProbe.connectTrace = null;
                connectionProbe.noConnectionTrace = null;
                connectionProbe.reported = false;
                connectionProbe.retryScheduled = false;
                connectionProbe.failedHosts.clear();
                UiHandler handler = connectionProbe.handler;
                Runnable runnable = connectionProbe.noConnectionTask;
                handler.removeCallbacks(runnable);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onDone() {
        switch (this.variant) {
            case 0:
                ConnectionProbe connectionProbe = (ConnectionProbe) this.target;
                if (connectionProbe.active && connectionProbe.roundActive) {
                    // When a retry follows, the no-connection event is deferred by flagging the
                    // retry.
                    if (connectionProbe.isRetrying()) {
                        connectionProbe.retryScheduled = true;
                    } else {
                        String str = connectionProbe.origin;
                        boolean z = connectionProbe.hasInternet;
                        EventLog.log("DEV_Server_NoConnection", new ProbeEventParams(0, str, z));
                    }
                }
                // The round closes even if the probe went inactive during it.
                if (connectionProbe.roundActive) {
                    connectionProbe.roundActive = false;
                    return;
                }
                return;
            case 2:
                SessionTracker sessionTracker = (SessionTracker) this.target;
                // The timeout is posted only once per pause and fires 5 seconds after onDone
                // unless another pause cancels it.
                if (sessionTracker.paused) {
                    sessionTracker.paused = false;
                    sessionTracker.handler.postDelayed(sessionTracker.connectTask, 5000L);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPause() {
        switch (this.variant) {
            case 0:
                ((ConnectionProbe) this.target).roundActive = true;
                return;
            case 2:
                SessionTracker sessionTracker = (SessionTracker) this.target;
                sessionTracker.paused = true;
                sessionTracker.handler.removeCallbacks(sessionTracker.connectTask);
                ActivityTracker activityTracker = (ActivityTracker) sessionTracker.host;
                activityTracker.pendingRequest = null;
                Activity activity = activityTracker.activity;
                // Only a HostActivity has an overlay to hide.
                if (activity instanceof HostActivity) {
                    ((ScreenController) ((HostActivity) activity).screenController.getValue()).overlay.hide();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void startProbes() {
        switch (this.variant) {
            case 0:
                ConnectionProbe connectionProbe = (ConnectionProbe) this.target;
                connectionProbe.failedProbes = 0;
                connectionProbe.reported = false;
                // Traces start only for an active probe that is either not connected or has no
                // no_connection trace yet.
                if (connectionProbe.active && (!connectionProbe.connected || !connectionProbe.noConnectionTraced)) {
                    Preferences preferences = connectionProbe.preferences;
                    // The value is "unknown" without preferences, and "true" when no
                    // last-connected URL is stored.
                    String valueOf = preferences != null ? String.valueOf(ListUtils.emptyToNull(preferences.getString("prefLastConnectedResolvedUrl")) == null) : "unknown";
                    if (!connectionProbe.connected) {
                        PerformanceTrace trace = connectionProbe.traceFactory.newTrace("establish_connection");
                        connectionProbe.connectTrace = trace;
                        trace.putAttribute("cold_url_search", valueOf);
                        connectionProbe.connectTrace.resetMetric("failed_connection_probes");
                        connectionProbe.connectTrace.resetMetric("started_connection_probes");
                    }
                    if (!connectionProbe.noConnectionTraced) {
                        connectionProbe.noConnectionTraced = true;
                        PerformanceTrace trace2 = connectionProbe.traceFactory.newTrace("no_connection");
                        connectionProbe.noConnectionTrace = trace2;
                        trace2.putAttribute("cold_url_search", valueOf);
                        connectionProbe.noConnectionTrace.resetMetric("failed_connection_probes");
                        connectionProbe.noConnectionTrace.resetMetric("started_connection_probes");
                        // The task fires after noConnectionDelay unless a success or reset removes
                        // it first.
                        connectionProbe.handler.postDelayed(connectionProbe.noConnectionTask, connectionProbe.noConnectionDelay);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
