package screens;

/** A dialog's button, by its label. */
public final class DialogButton {
    public final String label;

    public DialogButton(String label) {
        this.label = label;
    }
}
