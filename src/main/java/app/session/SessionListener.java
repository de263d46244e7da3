package app.session;

/**
 * A service that lives as long as the driver's session.
 */
public interface SessionListener {
}
