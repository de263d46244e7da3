package app.state;

/** What the money-transfer screen (ScreenController type 9) is told, by ordinal. */
public enum PaymentEventType {
    SHOW_LOADING,
    SET_CURRENCY,
    SET_RECIPIENT,
    ENABLE_SEND,
    SHOW_LIKE,
    SHOW_FAILURE
}
