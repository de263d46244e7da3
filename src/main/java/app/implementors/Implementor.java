package app.implementors;

import app.events.ScreenArgs;

/**
 * What a presenter's dependency setup hands back: the arguments its screen runs with.
 */
public interface Implementor {
    ScreenArgs args();
}
