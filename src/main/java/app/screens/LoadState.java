package app.screens;

/**
 * Loading state of a screen's content.
 */
public enum LoadState {
    LOADING,
    NO_CONNECTION,
    FAILED
}
