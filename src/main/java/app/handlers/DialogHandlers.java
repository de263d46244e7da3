/*
 * Maps a dialog button's kind to the event it yields: each listed kind wraps one DialogChoice in
 * an ActionHolder2 with no payload. A fresh holder is made on every get, so two taps never share
 * one event object.
 */
package app.handlers;

import app.domain.SearchType;
import app.events.DialogChoice;
import app.events.SearchEvent;
import app.screen.ActionHolder2;

import java.util.function.Supplier;

/** The event a dialog button of the profile list and driver home yields. */
public final class DialogHandlers implements Supplier<Object> {
    public final int kind;

    public DialogHandlers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 1:
                return new ActionHolder2(DialogChoice.DELETE, null);
            case 2:
                return new ActionHolder2(DialogChoice.LATER, null);
            case 16:
                return new ActionHolder2(DialogChoice.OPEN_PERMISSION_SETTINGS, null);
            case 17:
                return new ActionHolder2(DialogChoice.ALLOW_BACKGROUND, null);
            case 18:
                return new ActionHolder2(DialogChoice.ALERT_SEEN, null);
            case 19:
                return new ActionHolder2(DialogChoice.OPEN_BATTERY_SETTINGS, null);
            case 20:
                return new ActionHolder2(DialogChoice.OPEN_LOCATION_SETTINGS, null);
            case 21:
                return new ActionHolder2(DialogChoice.BLOCK_SEEN, null);
            case 22:
                return new ActionHolder2(DialogChoice.LOW_BALANCE_SEEN, null);
            // Any kind not listed falls here, such as 0, 3 or 15; the listed kinds are 1, 2 and 16
            // to 22, so the gap between them yields no event.
            default:
                // The button only closes its dialog.
                return null;
        }
    }
}
