package state;

import screen.ScreenConfig;

/**
 * Base of a screen's state: the configuration it was built with.
 */
public abstract class BaseState {
    public final ScreenConfig config;

    protected BaseState(ScreenConfig config) {
        this.config = config;
    }
}
