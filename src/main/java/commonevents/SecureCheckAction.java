package commonevents;

/**
 * The SecureCheckAction constants the canned UI events (app.wallet.EventSupplier) name.
 */
public enum SecureCheckAction {
    CANCEL_3DS
}
