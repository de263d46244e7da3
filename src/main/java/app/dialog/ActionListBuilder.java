/*
 * Builds an ActionSheet with an optional title and message and a list of buttons. Each add method
 * wraps a supplier and a label as a DialogAction, and the button's style depends on the method
 * used. Buttons keep the order they were added in.
 */
package app.dialog;

import app.dialogs.ButtonStyle;
import app.dialogs.DialogButton;
import app.dialogs.actions.DialogAction;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** Builds an ActionSheet; buttons keep the order they are added in. */
public final class ActionListBuilder {
    public final int kind;
    public String title;
    public String message;
    private final List<DialogAction> actions = new ArrayList<>();

    public ActionListBuilder(int kind) {
        this.kind = kind;
    }

    /**
     * A primary-styled button.
     */
    public void addAction(Supplier action, String label) {
        actions.add(new DialogAction(action, new DialogButton(label, ButtonStyle.PRIMARY)));
    }

    public void addSecondaryAction(Supplier action, String label) {
        actions.add(new DialogAction(action, new DialogButton(label, ButtonStyle.SECONDARY)));
    }

    /**
     * The cancel button is styled like a secondary one and stays in the position where it was
     * added.
     */
    public void addCancel(Supplier action, String label) {
        actions.add(new DialogAction(action, new DialogButton(label, ButtonStyle.SECONDARY)));
    }

    public ActionSheet build() {
        // The list is copied, so adding buttons after build leaves a sheet that is already built
        // unchanged.
        return new ActionSheet(title, message, new ArrayList<>(actions));
    }
}
