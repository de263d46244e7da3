/*
 * Profile/menu list action whose type and payload go straight to ActionHolder2.
 */
package app.state;

import app.screen.ActionHolder2;

/** Profile/menu list action. */
public final class ListEvent extends ActionHolder2 {
    public ListEvent(Object type, Object payload) {
        super(type, payload);
    }
}
