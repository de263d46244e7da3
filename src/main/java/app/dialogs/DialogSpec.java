package app.dialogs;

import app.dialogs.actions.DialogAction;

import java.util.List;

/**
 * A dialog to show: kind, title, message and its buttons in order.
 */
public final class DialogSpec {
    public final int kind;
    public final String title;
    public final String message;
    public final List<DialogAction> actions;

    public DialogSpec(int kind, String title, String message, List<DialogAction> actions) {
        this.kind = kind;
        this.title = title;
        this.message = message;
        this.actions = actions;
    }
}
