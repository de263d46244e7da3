package app.events;

/** What the user did on a ScreenController screen; SubscriptionBuilder pairs it with its value. */
public enum TimeEvent {
    OPEN_TIME_SETTINGS,
    VERIFY_TIME
}
