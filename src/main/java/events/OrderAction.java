package events;

/**
 * The order details screen's user actions: those the canned UI events (app.wallet.EventSupplier)
 * name and the screen's buttons (OrderDetailsPresenter.eventStream).
 */
public enum OrderAction {
    EXIT,
    DECIDED_NOT_TO_CANCEL_ORDER,
    CANCEL_ORDER_FROM_WARNING,
    LAUNCH_ORDER_CANCELLATION,
    SWITCH_DETAILS,
    CALL_CUSTOMER,
    MESSAGE_CUSTOMER
}
