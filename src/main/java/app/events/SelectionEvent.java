package app.events;

/** What the user did on the selection screen (type 17). */
public enum SelectionEvent {
    SELECT_OPTION,
    EXIT,
    PRIMARY,
    SECONDARY
}
