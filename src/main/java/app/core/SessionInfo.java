package app.core;

/** What a trip reads from the signed-in session: its phone number (nullable). */
public interface SessionInfo {
    String getPhone();
}
