package app.dialogs.actions;

import app.dialogs.DialogButton;

import java.util.function.Supplier;

/**
 * A dialog button and the event its press yields (null: only closes the dialog).
 */
public final class DialogAction {
    public final Supplier action;
    public final DialogButton button;

    public DialogAction(Supplier action, DialogButton button) {
        this.action = action;
        this.button = button;
    }
}
