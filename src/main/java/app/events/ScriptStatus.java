package app.events;

/**
 * The ScriptStatus constants the canned dialog events (ActionSupplier) name.
 */
public enum ScriptStatus {
    SUCCESS_CONFIRMED
}
