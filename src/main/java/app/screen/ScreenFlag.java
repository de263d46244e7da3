package app.screen;

/** Flags a screen shows. */
public enum ScreenFlag {
    SET_ACTIVE,
    SHOW_CONTACT_BUTTON,
    SHOW_PROGRESS
}
