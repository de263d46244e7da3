package session;

import core.AppComponent;

/** One signed-in session: its graph, handed to each scope listener on start and stop. */
public class Session {
    public final AppComponent component;

    public Session(AppComponent component) {
        this.component = component;
    }
}
