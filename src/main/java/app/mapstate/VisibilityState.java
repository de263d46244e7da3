package app.mapstate;

/** Whether a map overlay is shown. */
public enum VisibilityState {
    VISIBLE, INVISIBLE
}
