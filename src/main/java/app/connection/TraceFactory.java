package app.connection;

import api.messages.PerformanceTrace;

import java.util.ArrayList;
import java.util.List;

/** Starts named performance traces and keeps the stopped ones until they are reported. */
public final class TraceFactory implements PerformanceTrace.Sink {
    public final List<PerformanceTrace> stopped = new ArrayList<>();

    public final PerformanceTrace newTrace(String name) {
        return new PerformanceTrace(name, this);
    }

    @Override
    public final void onStopped(PerformanceTrace trace) {
        stopped.add(trace);
    }
}
