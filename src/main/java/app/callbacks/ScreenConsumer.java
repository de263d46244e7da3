package app.callbacks;

import scopes.ScreenScope;

/**
 * Applies an update to a screen.
 */
public interface ScreenConsumer {
    void accept(Object update, ScreenScope screen);
}
