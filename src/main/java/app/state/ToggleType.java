package app.state;

/** What the Stripe Connect screen (type 11) is told, by ordinal. */
public enum ToggleType {
    SET_CONNECTED,
    SHOW_PROGRESS,
    SHOW_ERROR
}
