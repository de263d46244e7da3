package app.orders;

/**
 * The OrderAction constants the canned dialog events (ActionSupplier) name.
 */
public enum OrderAction {
    ADD_TO_CALENDAR,
    ADD_CREDIT
}
