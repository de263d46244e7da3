package app.events;

/** What the user did on a ScreenController screen; SubscriptionBuilder pairs it with its value. */
public enum PaymentSheetEvent {
    EXIT,
    CHANGE_AMOUNT,
    CONFIRM
}
