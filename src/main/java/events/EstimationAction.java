package events;

/**
 * The EstimationAction constants the canned UI events (app.wallet.EventSupplier) name.
 */
public enum EstimationAction {
    OPEN_CUSTOM_MANUALLY_ESTIMATION_PAGE
}
