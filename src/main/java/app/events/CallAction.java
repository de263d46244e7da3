package app.events;

/**
 * The CallAction constants the canned dialog events (ActionSupplier) name.
 */
public enum CallAction {
    CONFIRM_CALL
}
