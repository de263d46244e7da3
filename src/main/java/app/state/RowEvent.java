/*
 * Selection screen action; type and payload pass straight to ActionHolder2.
 */
package app.state;

import app.screen.ActionHolder2;

/** Selection screen action. */
public final class RowEvent extends ActionHolder2 {
    public RowEvent(Object type, Object payload) {
        super(type, payload);
    }
}
