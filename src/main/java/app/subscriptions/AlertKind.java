package app.subscriptions;

/** Which alert the driver home shows. */
public enum AlertKind {
    EMERGENCY,
    SAFETY
}
