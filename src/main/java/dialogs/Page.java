package dialogs;

/** A page opened over a screen. */
public interface Page {
}
