/*
 * Shows a kind-0 dialog with exactly one button.
 */
package app.dialogs;

import app.dialogs.actions.DialogAction;
import app.widgets.DialogHost;

import java.util.Collections;

/**
 * One-button alerts.
 */
public final class Alerts {
    private Alerts() {
    }

    public static void showAlert(String title, String message, DialogAction action, DialogHost dialog) {
        // The button list is a singleton, so the dialog cannot get more buttons.
        dialog.show(new DialogSpec(0, title, message, Collections.singletonList(action)));
    }
}
