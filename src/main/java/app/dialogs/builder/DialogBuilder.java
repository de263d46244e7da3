/*
 * Builds a DialogSpec of a fixed kind. Primary and secondary buttons keep the order in which they
 * were added, and the cancel button, if one is set, always comes last. For example, adding A,
 * setting cancel C and then adding B gives [A, B, C].
 */
package app.dialogs.builder;

import app.dialogs.ButtonStyle;
import app.dialogs.DialogButton;
import app.dialogs.DialogSpec;
import app.dialogs.actions.DialogAction;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Builds a DialogSpec of the given kind; buttons keep the order they are added in.
 */
public final class DialogBuilder {
    public final int kind;
    public String title;
    public String message;
    private final List<DialogAction> actions = new ArrayList<>();

    public DialogBuilder(int kind) {
        this.kind = kind;
    }

    public void addButton(Supplier action, String text) {
        actions.add(new DialogAction(action, new DialogButton(text, ButtonStyle.PRIMARY)));
    }

    public void addSecondaryButton(Supplier action, String text) {
        actions.add(new DialogAction(action, new DialogButton(text, ButtonStyle.SECONDARY)));
    }

    public DialogSpec build() {
        // The list is copied so that build can append the cancel button without changing the
        // stored list; calling build again gives the same order.
        List<DialogAction> all = new ArrayList<>(actions);
        if (cancel != null) {
            all.add(cancel);
        }
        return new DialogSpec(kind, title, message, all);
    }

    private DialogAction cancel;

    /** The button that closes the dialog, shown last. */
    public void setCancelButton(Supplier action, String text) {
        // A later call replaces the earlier cancel button, so there is never more than one.
        cancel = new DialogAction(action, new DialogButton(text, ButtonStyle.SECONDARY));
    }
}
