package app.orders;

/**
 * The SearchAction constants the canned dialog events (ActionSupplier) name.
 */
public enum SearchAction {
    SET_SEARCH_TYPE,
    DISMISS_SET_SEARCH_TYPE
}
