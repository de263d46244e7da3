package app.cardactions;

/**
 * The CardFormAction constants the canned dialog events (ActionSupplier) name.
 */
public enum CardFormAction {
    SHOW_APP_SETTINGS,
    PENDING_CARD_AGREED,
    EXIT
}
