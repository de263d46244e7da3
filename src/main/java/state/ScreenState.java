package state;

import properties.StateScope;

/** Base of a screen's state: the scope it was made in. */
public class ScreenState {
    public final StateScope scope;

    public ScreenState(StateScope scope) {
        this.scope = scope;
    }
}
