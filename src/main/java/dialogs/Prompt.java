package dialogs;

import app.dialog.ActionSheet;
import app.dialogs.actions.DialogAction;

import java.util.List;

/** A question with its answers as buttons (or a list of choices when more than three). */
public class Prompt extends ActionSheet {
    public Prompt(String title, String message, List<DialogAction> actions) {
        super(title, message, actions);
    }
}
