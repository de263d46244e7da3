package app.events;

/**
 * The OperationType constants the canned dialog events (ActionSupplier) name.
 */
public enum OperationType {
    OBTAIN_IMAGE,
    CUSTOM
}
