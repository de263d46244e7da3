package app.router;

import app.events.ScreenArgs;
import app.state.ConnectionHolder;

/**
 * Where a presenter runs: the driver's connection state it reads and the arguments its screen was
 * opened with.
 */
public class ScreenHost {
    public final ConnectionHolder connection;
    public final ScreenArgs args;

    public ScreenHost(ConnectionHolder connection, ScreenArgs args) {
        this.connection = connection;
        this.args = args;
    }
}
