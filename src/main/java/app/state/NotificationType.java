package app.state;

/** What the schedule confirm screen (type 8) is told, by ordinal. */
public enum NotificationType {
    SET_ENABLED,
    CONTACT_LOADING,
    SHOW_PROGRESS
}
