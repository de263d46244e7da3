package events;

/**
 * The AccountAction constants the canned UI events (app.wallet.EventSupplier) name.
 */
public enum AccountAction {
    LOGOUT_CONFIRMED,
    CONFIRM_DELETE_ACCOUNT
}
