package app.client;

/**
 * Provides the app's network client to the parts that talk to the server.
 */
public interface ClientProvider {
}
