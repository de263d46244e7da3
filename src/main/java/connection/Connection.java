package connection;

import network.ApiClient;

/** The connection to the app's server: its transport's client. */
public final class Connection {
    public final Transport transport;

    public Connection(ApiClient client) {
        this.transport = new Transport(client);
    }

    /** Carries the requests; client is the app's ApiClient. */
    public static final class Transport {
        public final Object client;

        public Transport(Object client) {
            this.client = client;
        }
    }
}
