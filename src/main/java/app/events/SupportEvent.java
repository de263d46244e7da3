package app.events;

/** What the user did on a ScreenController screen; SubscriptionBuilder pairs it with its value. */
public enum SupportEvent {
    EXIT,
    OPEN_ABOUT_PAGE
}
