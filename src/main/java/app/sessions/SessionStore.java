package app.sessions;

import app.client.ClientProvider;

/**
 * Keeps the sessions made over a client.
 */
public final class SessionStore {
    public final ClientProvider client;

    public SessionStore(ClientProvider client) {
        this.client = client;
    }
}
