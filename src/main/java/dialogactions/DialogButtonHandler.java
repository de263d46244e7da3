package dialogactions;

import dialogs.InputDialog;

/** What an input dialog's button does: kind 9 sends the typed text, if the dialog accepts it, as the dialog's event. */
public final class DialogButtonHandler {
    public final int kind;

    public DialogButtonHandler(int kind) {
        this.kind = kind;
    }

    public void handle(InputDialog dialog, String text) {
        if (kind == 9 && dialog.accepts(text)) {
            dialog.results.onNext(dialog.textToEvent.apply(text));
        }
    }
}
