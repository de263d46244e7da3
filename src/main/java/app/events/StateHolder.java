package app.events;

import app.state.StateComponent;

/**
 * Gives access to the app state.
 */
public final class StateHolder {
    public final StateComponent component;

    public StateHolder(StateComponent component) {
        this.component = component;
    }
}
