package app.tasks;

import app.lifecycle.SessionTracker;

/** Kind 11: asks the tracker's host, while attached, to reconnect its session. */
public final class ReconnectTask implements Runnable {
    public final Object owner;
    public final int kind;

    public ReconnectTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SessionTracker tracker = (SessionTracker) owner;
        if (tracker.host != null) {
            tracker.host.reconnect();
        }
    }
}
