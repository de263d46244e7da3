package app.messages;

/** Whether a feature is on. */
public enum FeatureMode {
    ENABLED, DISABLED
}
