package app.cardactions;

/**
 * The DialogAction constants the canned dialog events (ActionSupplier) name.
 */
public enum DialogAction {
    EXIT
}
