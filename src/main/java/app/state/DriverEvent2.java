/*
 * Driver home action whose type and payload go straight to ActionHolder2.
 */
package app.state;

import app.screen.ActionHolder2;

/** Driver home action. */
public final class DriverEvent2 extends ActionHolder2 {
    public DriverEvent2(Object type, Object payload) {
        super(type, payload);
    }
}
