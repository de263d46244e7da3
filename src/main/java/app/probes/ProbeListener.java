package app.probes;

import app.server.ServerEndpoint;

/** Callbacks of a round of server connection probes; each does nothing unless overridden. */
public abstract class ProbeListener {
    public void onSuccess(ServerEndpoint endpoint) {
    }

    public void onFailure(ServerEndpoint endpoint) {
    }

    public void onStart() {
    }

    public void scheduleAt(long delay) {
    }

    public void reset() {
    }

    public void onDone() {
    }

    public void onPause() {
    }

    public void startProbes() {
    }
}
