/*
 * Item chooser action; type and payload pass straight to ActionHolder2.
 */
package app.state;

import app.screen.ActionHolder2;

/** Item chooser action. */
public final class ItemsEvent extends ActionHolder2 {
    public ItemsEvent(Object type, Object payload) {
        super(type, payload);
    }
}
