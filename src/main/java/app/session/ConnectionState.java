package app.session;

/**
 * Whether the owner's screen is live: started by root screens, stopped when a presenter is
 * destroyed.
 */
public class ConnectionState {
    public final Object owner;
    public boolean started;

    public ConnectionState(Object owner) {
        this.owner = owner;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }
}
