package app.ui.callbacks;

import app.url.LocalizedText;

import java.util.function.Supplier;

/** A dialog's button: its text and the event its press yields (null: only closes the dialog). */
public class ActionCallback {
    public final Supplier action;
    public final LocalizedText text;

    public ActionCallback(Supplier action, LocalizedText text) {
        this.action = action;
        this.text = text;
    }
}
