/*
 * Gives the screens object's value, asking it anew on each get() when it is a ValueProvider and
 * returning it unchanged otherwise.
 */
package bindings;

import provider.ValueProvider;

/** A value of the static screens by kind. */
public final class ScreenBinding implements ValueProvider {
    public final Object screens;
    public final int kind;

    public ScreenBinding(Object screens, int kind) {
        this.screens = screens;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return screens instanceof ValueProvider ? ((ValueProvider) screens).get() : screens;
    }
}
