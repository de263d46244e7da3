/*
 * Side-menu entries in row order; PaymentsPresenter.onEvent dispatches clicks by ordinal.
 */
package app.driver;

public enum MenuItem2 {
    PROFILE,
    LADDER,
    CREDIT,
    RECENT_JOBS,
    SETTINGS,
    FEEDBACK,
    UPDATE_AVAILABLE
}
