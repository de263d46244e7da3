package dialogs;

import app.dialog.ActionSheet;
import app.dialogs.actions.DialogAction;

import java.util.Collections;
import java.util.List;

/** A dialog with a title, a message and its buttons (one, or none). */
public class DialogModel extends ActionSheet {
    public DialogModel(String title, String message, DialogAction action) {
        this(title, message, action == null ? Collections.emptyList() : Collections.singletonList(action));
    }

    public DialogModel(String title, String message, List<DialogAction> actions) {
        super(title, message, actions);
    }
}
