package status;

/**
 * How an in-app update check ended.
 */
public enum UpdateOutcome {
    NONE
}
