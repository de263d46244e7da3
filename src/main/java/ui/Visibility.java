package ui;

/** Whether a view is shown. */
public enum Visibility {
    VISIBLE, INVISIBLE
}
