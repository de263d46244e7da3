/*
 * Set-time screen action; its type and payload pass straight to ActionHolder2.
 */
package app.state;

import app.screen.ActionHolder2;

/** Set-time screen action. */
public final class SetTimeEvent extends ActionHolder2 {
    public SetTimeEvent(Object type, Object payload) {
        super(type, payload);
    }
}
