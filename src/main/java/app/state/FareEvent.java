/*
 * Finished order action; type and payload pass straight to ActionHolder2.
 */
package app.state;

import app.screen.ActionHolder2;

/** Finished order action. */
public final class FareEvent extends ActionHolder2 {
    public FareEvent(Object type, Object payload) {
        super(type, payload);
    }
}
