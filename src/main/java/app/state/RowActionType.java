package app.state;

/** What the selection screen (type 17 and up) is told, by ordinal. */
public enum RowActionType {
    SET_OPTIONS,
    SHOW_LOADING,
    HIDE_SECONDARY
}
