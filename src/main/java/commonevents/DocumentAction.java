package commonevents;

/**
 * The DocumentAction constants the canned UI events (app.wallet.EventSupplier) name.
 */
public enum DocumentAction {
    GOTO_APP_SETTINGS,
    SHOW_DOCUMENT_IMAGE,
    OBTAIN_IMAGE,
    DELETE_DOCUMENT,
    LOGOUT_CONFIRMED
}
