package app.events;

import app.state.StateComponent;

/**
 * Gives access to the config streams of the app state.
 */
public final class ConfigHub {
    public final StateComponent component;

    public ConfigHub(StateComponent component) {
        this.component = component;
    }
}
