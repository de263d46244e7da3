package update;

/** How an update request ended: cancelled by the user, or accepted. */
public enum UpdateResult {
    CANCELLED,
    ACCEPTED
}
