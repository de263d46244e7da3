// Stand-in for the camera library's session-config update task.
package imagequeue;

import futures.FutureCompleter;

/** Kind 1 applies the session configuration and completes the caller's future. */
public final class SessionConfigTask implements Runnable {
    public final int kind;
    public final SessionConfigControl control;
    public final FutureCompleter completer;

    public SessionConfigTask(int kind, SessionConfigControl control, FutureCompleter completer) {
        this.kind = kind;
        this.control = control;
        this.completer = completer;
    }

    @Override
    public final void run() {
        control.applied++;
        completer.set(null);
    }
}
