package lifecycle;

import session.Session;

/** Runs for the length of a session: start when it begins, stop with the same session at its end. */
public interface ScopeListener {
    void start(Session scope);

    void stop(Session scope);
}
