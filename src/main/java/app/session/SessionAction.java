package app.session;

import io.reactivex.rxjava3.functions.Action;

/** Kind 1: the preorder-settings update has ended, so the session holds no running task. */
public final class SessionAction implements Action {
    public final DriverSession session;
    public final int kind;

    public SessionAction(DriverSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void run() {
        session.preorderSettingsTask = null;
    }
}
