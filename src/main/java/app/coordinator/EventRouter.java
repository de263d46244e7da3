package app.coordinator;

import app.config.Preferences;

/**
 * Routes events by the app's preferences.
 */
public final class EventRouter {
    public final Preferences preferences;

    public EventRouter(Preferences preferences) {
        this.preferences = preferences;
    }
}
