package app.events;

/** A button pressed in a ScreenController screen's dialog. */
public enum DialogChoice {
    DELETE,
    LATER,
    LIKE_SEEN,
    STRIPE_ERROR_SEEN,
    RETRY,
    OPEN_APP_SETTINGS,
    TAKE_PHOTO,
    CHOOSE_FROM_GALLERY,
    REMOVE_PHOTO,
    OPEN_PERMISSION_SETTINGS,
    ALLOW_BACKGROUND,
    ALERT_SEEN,
    OPEN_BATTERY_SETTINGS,
    OPEN_LOCATION_SETTINGS,
    BLOCK_SEEN,
    LOW_BALANCE_SEEN
}
