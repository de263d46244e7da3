package app.state;

import app.screen.ActionHolder2;

/** Done screen action (carries nothing the screen reads). */
public final class EmptyEvent extends ActionHolder2 {
    public EmptyEvent(Object type, Object payload) {
        super(type, payload);
    }
}
