package app.metrics;

import events.EventSource;

/**
 * The event source that carries the New-Year stats messages (codes 1906 and 1908).
 */
public interface StatsSource extends EventSource {
}
