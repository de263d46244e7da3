package app.state;

/** What the time check screen (type 13) is told, by ordinal. */
public enum SettingsActionType {
    SET_DISPLAY_MODE,
    SET_TIME_ZONE,
    SET_DEVICE_TIME,
    SET_SERVER_TIME,
    SHOW_LOADING,
    OPEN_TIME_SETTINGS
}
