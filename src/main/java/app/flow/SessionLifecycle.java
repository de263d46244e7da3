package app.flow;

import app.host.SessionHost;

/** Told when a session host attaches and detaches. */
public interface SessionLifecycle {
    void onAttach(SessionHost host);

    void onDetach(SessionHost host);
}
