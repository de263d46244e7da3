package app.hints;

/**
 * Holds the preferences the onboarding hints are counted in.
 */
public final class AppContextHolder {
    public final Object preferences;

    public AppContextHolder(Object preferences) {
        this.preferences = preferences;
    }
}
