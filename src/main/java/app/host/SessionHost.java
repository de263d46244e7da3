/*
 * Holds one driver session's main-thread handler, navigator, services and view, and counts
 * reconnects; listeners added here go straight into the navigator's own listener list.
 */
package app.host;

import app.activities.ActivityTracker;
import app.navigation.Navigator;
import app.os.MainHandler;
import app.probes.ProbeListener;
import app.view.SessionView;

/** Hosts a driver session: its handler, view, navigation and services; counts reconnects. */
public class SessionHost extends ActivityTracker {
    public final MainHandler handler;
    public final Navigator navigator;
    public final HostServices services;
    public SessionView session;
    public int reconnects;

    public SessionHost(MainHandler handler, Navigator navigator, HostServices services, SessionView session) {
        this.handler = handler;
        this.navigator = navigator;
        this.services = services;
        this.session = session;
    }

    public final MainHandler getHandler() {
        return handler;
    }

    /**
     * The listener is stored on the navigator, not here, so anything else using the same navigator
     * sees it too.
     */
    public final void addListener(ProbeListener listener) {
        navigator.listeners.add(listener);
    }

    /**
     * Only bumps the counter; nothing shown here opens a connection or ever resets the count.
     */
    public void reconnect() {
        reconnects++;
    }
}
