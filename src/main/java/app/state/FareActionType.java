package app.state;

/** What the finished-order screen (type 6) is told, by ordinal. */
public enum FareActionType {
    SET_FARE,
    SET_RATING,
    SHOW_LOADING
}
