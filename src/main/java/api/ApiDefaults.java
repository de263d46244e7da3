package api;

/**
 * The two Play services APIs that the app's clients connect to: one with the default settings,
 * one bound to the main looper.
 */
public final class ApiDefaults {
    public static final ApiDefaults defaultApi = new ApiDefaults();
    public static final ApiDefaults looperApi = new ApiDefaults();

    private ApiDefaults() {
    }
}
