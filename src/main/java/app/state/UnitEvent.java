/*
 * Amount entry action; type and payload pass straight to ActionHolder2.
 */
package app.state;

import app.screen.ActionHolder2;

/** Amount entry action. */
public final class UnitEvent extends ActionHolder2 {
    public UnitEvent(Object type, Object payload) {
        super(type, payload);
    }
}
