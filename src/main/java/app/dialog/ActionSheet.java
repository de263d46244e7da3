package app.dialog;

import app.dialogs.actions.DialogAction;

import java.util.List;

/** A dialog with a title, a message and its buttons in order. */
public class ActionSheet {
    public final String title;
    public final String message;
    public final List<DialogAction> actions;

    public ActionSheet(String title, String message, List<DialogAction> actions) {
        this.title = title;
        this.message = message;
        this.actions = actions;
    }
}
