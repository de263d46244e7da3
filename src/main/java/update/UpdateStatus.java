package update;

/** Where an update stands. */
public enum UpdateStatus {
    UPDATED,
    UPDATING,
    USER_CANCELLED
}
