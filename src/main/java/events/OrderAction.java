package events;

/**
 * The OrderAction constants the canned UI events (app.wallet.EventSupplier) name.
 */
public enum OrderAction {
    EXIT,
    DECIDED_NOT_TO_CANCEL_ORDER,
    CANCEL_ORDER_FROM_WARNING
}
