package update;

/** Whether an update must be installed. */
public enum UpdateMode {
    REQUIRED,
    OPTIONAL
}
