package app.events;

/** What the user did on a ScreenController screen; SubscriptionBuilder pairs it with its value. */
public enum CaptureEvent {
    EXIT,
    GO_TO_STRIPE,
    CONFIRM_ALREADY_HAVE
}
