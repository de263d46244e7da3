package app.ui.dialog;

import app.ui.callbacks.ActionCallback;

/** A dialog with a title, a message and one button. */
public class MessageDialog {
    public final String title;
    public final String message;
    public final ActionCallback callback;

    public MessageDialog(String title, String message, ActionCallback callback) {
        this.title = title;
        this.message = message;
        this.callback = callback;
    }
}
