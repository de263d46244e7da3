/*
 * Wraps a title, a message and a single action in an ActionSheet and hands it to the given dialog
 * host.
 */
package app.navigation;

import app.dialog.ActionSheet;
import app.dialogs.actions.DialogAction;
import app.properties.DialogHost;

import java.util.Collections;

/** One-button message dialogs. */
public final class MessageDialogs {
    private MessageDialogs() {
    }

    public static void show(String title, String message, DialogAction action, DialogHost dialogs) {
        // singletonList makes the sheet's action list immutable, with exactly one entry.
        dialogs.show(new ActionSheet(title, message, Collections.singletonList(action)));
    }
}
