package app.cardactions;

/**
 * The ScreenAction constants the canned dialog events (ActionSupplier) name.
 */
public enum ScreenAction {
    EXIT
}
