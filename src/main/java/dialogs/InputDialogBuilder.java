/*
 * Collects an input dialog's settings and buttons, then build copies them into a new InputDialog.
 * Each button is added as a handler and text pair, kept in two parallel lists, so index i of each
 * list belongs to the same button.
 */
package dialogs;

import dialogactions.DialogButtonHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** Builds an InputDialog. */
public class InputDialogBuilder {
    public final Function textToEvent;
    public final String title;
    public String message;
    public String hint;
    public int maxLength;
    public String pattern;
    private final List<DialogButtonHandler> handlers = new ArrayList<>();
    private final List<String> texts = new ArrayList<>();

    public InputDialogBuilder(Function textToEvent, String title) {
        this.textToEvent = textToEvent;
        this.title = title;
    }

    public void addButton(DialogButtonHandler handler, String text) {
        handlers.add(handler);
        texts.add(text);
    }

    /**
     * Each build makes a new dialog and copies the lists into it, so later addButton calls don't
     * change dialogs already built; when the dialog is shown, only the first pair becomes its
     * button.
     */
    public InputDialog build() {
        InputDialog dialog = new InputDialog(textToEvent, title);
        dialog.message = message;
        dialog.hint = hint;
        dialog.maxLength = maxLength;
        dialog.pattern = pattern;
        dialog.handlers.addAll(handlers);
        dialog.buttonTexts.addAll(texts);
        return dialog;
    }
}
