package app.config;

/** How the connection probe runs: whether it probes at all. */
public final class ConnectionSettings {
    public final boolean active;

    public ConnectionSettings(boolean active) {
        this.active = active;
    }
}
