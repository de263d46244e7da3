package commonevents;

/**
 * The CallAction constants the canned UI events (app.wallet.EventSupplier) name.
 */
public enum CallAction {
    CALL_WARNING_ACCEPTED
}
