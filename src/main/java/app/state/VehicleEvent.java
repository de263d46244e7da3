/*
 * Top-up amount action; type and payload pass straight to ActionHolder2.
 */
package app.state;

import app.screen.ActionHolder2;

/** Top-up amount action. */
public final class VehicleEvent extends ActionHolder2 {
    public VehicleEvent(Object type, Object payload) {
        super(type, payload);
    }
}
