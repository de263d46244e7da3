/*
 * Pairs a DialogEventType with its payload through the base Event.
 */
package app.dialog;

import app.ui.Event;

/** A dialog's event. */
public class DialogEvent extends Event {
    public DialogEvent(DialogEventType type, Object payload) {
        super(type, payload);
    }
}
