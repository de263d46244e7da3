package app.url;

import app.settings.field.RequestField;
import app.ui.callbacks.ActionCallback;
import app.ui.dialog.MessageDialog;

/** Shows an error as a message dialog with one button. */
public final class ErrorDialogs {
    private ErrorDialogs() {
    }

    public static void show(String title, String message, ActionCallback callback, RequestField dialogs) {
        dialogs.showDialog(new MessageDialog(title, message, callback));
    }
}
