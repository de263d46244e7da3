package app.session;

import app.event.EventSource;

/**
 * A network client over one event source.
 */
public final class NetworkClient {
    public final EventSource source;

    public NetworkClient(EventSource source) {
        this.source = source;
    }
}
