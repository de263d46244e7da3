package app.state;

/** What the profile/menu list (type 0) is told, by ordinal. */
public enum ListActionType {
    SET_HEADER,
    SET_ITEMS,
    CONFIRM_DELETE,
    SHOW_LOADING,
    SHOW_ATTENTION,
    SHOW_PAYMENT_ERROR
}
