package dialogs;

import java.util.function.Supplier;

import ui.DialogButton;

/** A dialog button and the supplier of the event it sends. */
public class DialogAction {
    public final Supplier action;
    public final DialogButton button;

    public DialogAction(Supplier action, DialogButton button) {
        this.action = action;
        this.button = button;
    }
}
