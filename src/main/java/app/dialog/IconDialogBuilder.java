/*
 * Builds a SelectionDialog from a required main action and label. The icon, title, message and
 * secondary label are optional fields set before build. The main button always comes first, and a
 * secondary button is added only when it has a label.
 */
package app.dialog;

import app.dialogs.ButtonStyle;
import app.dialogs.DialogButton;
import app.dialogs.actions.DialogAction;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import kb.DrawableIcon;

/** Builds a SelectionDialog with an icon, a main button and, if labelled, a secondary button that only closes it. */
public final class IconDialogBuilder {
    public final Supplier action;
    public final String label;
    public DrawableIcon icon;
    public String title;
    public String message;
    public String secondaryLabel;

    public IconDialogBuilder(Supplier action, String label) {
        this.action = action;
        this.label = label;
    }

    public SelectionDialog build() {
        List<DialogAction> actions = new ArrayList<>();
        actions.add(new DialogAction(action, new DialogButton(label, ButtonStyle.PRIMARY)));
        if (secondaryLabel != null) {
            // A null supplier means pressing this button only closes the dialog.
            actions.add(new DialogAction(null, new DialogButton(secondaryLabel, ButtonStyle.SECONDARY)));
        }
        // The dialog has no image and no dismissAction, and each build makes a fresh button list.
        return new SelectionDialog(icon, title, message, null, actions, null);
    }
}
