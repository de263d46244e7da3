package app.session;

/**
 * The signed-in driver's session, as the graph provides it.
 */
public interface Session {
}
