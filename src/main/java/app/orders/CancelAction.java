package app.orders;

/**
 * The CancelAction constants the canned dialog events (ActionSupplier) name.
 */
public enum CancelAction {
    EXIT,
    DECIDED_NOT_TO_CANCEL_ORDER,
    CANCEL_ORDER_FROM_WARNING
}
