/*
 * Holds per-attach state for a session: the host, its handler, the session view and an attached
 * flag. It also owns the task objects that DelayedTask and ReconnectTask run against it. onAttach
 * fills these fields and adds probeListener to the host. onDetach cancels a pending reconnect and
 * clears the fields, so tasks that read them depend on running between the two calls.
 */
package app.lifecycle;

import app.host.SessionHost;

import app.connection.ConnectionProbeListener;

import app.flow.SessionLifecycle;

import app.tasks.ReconnectTask;

import app.os.MainHandler;

import app.view.SessionView;

public final class SessionTracker
    implements SessionLifecycle
{
    public SessionHost host;
    public SessionView session;

    public boolean attached;
    public boolean paused;
    public MainHandler handler;

    public final DelayedTask connectTask;
    public final DelayedTask disconnectTask;
    public final ConnectionProbeListener probeListener;
    public final ReconnectTask reconnectTask;

    public SessionTracker()
    {
        reconnectTask = new ReconnectTask(this, 11);

        connectTask = new DelayedTask(this, 0);
        disconnectTask = new DelayedTask(this, 1);

        probeListener = new ConnectionProbeListener(this, 2);
    }

    @Override
    public final void onAttach(SessionHost host)
    {
        this.host = host;

        MainHandler handler = host.getHandler();
        this.handler = handler;

        session = host.session;

        // DelayedTask's connect branch checks this flag before touching host.
        attached = true;

        host.addListener(probeListener);
    }

    @Override
    public final void onDetach(SessionHost host)
    {
        host.navigator.listeners.remove(probeListener);

        // The reconnect is cancelled while handler is still set; the next lines clear it.
        handler.removeCallbacks(reconnectTask);

        this.host = null;

        attached = false;

        session = null;

        handler = null;
    }
}
