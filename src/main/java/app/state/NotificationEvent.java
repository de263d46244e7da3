/*
 * Schedule confirm action; its type and payload pass straight to ActionHolder2.
 */
package app.state;

import app.screen.ActionHolder2;

/** Schedule confirm action. */
public final class NotificationEvent extends ActionHolder2 {
    public NotificationEvent(Object type, Object payload) {
        super(type, payload);
    }
}
