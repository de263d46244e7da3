package app.sessions;

import app.client.ClientProvider;

/**
 * Makes sessions over a client.
 */
public final class SessionFactory {
    public final ClientProvider client;

    public SessionFactory(ClientProvider client) {
        this.client = client;
    }
}
