package app.defaults;

import app.events.ScreenArgs;
import app.implementors.Implementor;

/**
 * The plain result of a presenter's setup: the screen arguments as given.
 */
public final class DefaultImplementor implements Implementor {
    public final ScreenArgs screenArgs;

    public DefaultImplementor(ScreenArgs screenArgs) {
        this.screenArgs = screenArgs;
    }

    @Override
    public ScreenArgs args() {
        return screenArgs;
    }
}
