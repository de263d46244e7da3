package app.updates;

/**
 * Why an update is launched: the user chose a recommended update, or the app requires one.
 */
public enum UpdateSource {
    RECOMMENDED,
    REQUIRED
}
