package screens;

/** A dialog on screen. */
public interface DialogView {
    void dismiss();
}
