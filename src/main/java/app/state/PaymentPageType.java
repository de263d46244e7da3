package app.state;

/** What the recipient search (type 7) is told, by ordinal. */
public enum PaymentPageType {
    SHOW_LOADING,
    SET_SEARCH_TYPE,
    CHOOSE_SEARCH_TYPE,
    OPEN_CONTACTS,
    FOCUS_INPUT,
    SET_RESULTS,
    RESULTS_LOADING
}
