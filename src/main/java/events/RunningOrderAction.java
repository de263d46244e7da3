package events;

/**
 * The RunningOrderAction constants the canned UI events (app.wallet.EventSupplier) name.
 */
public enum RunningOrderAction {
    ADD_CREDIT,
    BACKGROUND_RESTRICTIONS_RESOLVE_AGREED,
    CANCEL_RUNNING_ORDER,
    ADD_ORDER_TO_CALENDAR,
    ENABLE_PUSH_NOTIFICATIONS
}
