package app.core;

/** The signed-in driver's session as a trip holds it. */
public interface Session extends SessionInfo {
}
