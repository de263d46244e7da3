package events;

/**
 * The OfferAction constants the canned UI events (app.wallet.EventSupplier) name.
 */
public enum OfferAction {
    EXIT_WITH_OFFER_DISPOSED_CONFIRM,
    ADD_CREDIT_CARD,
    ADD_CREDIT_CARD_CANCELLED,
    CUSTOM
}
