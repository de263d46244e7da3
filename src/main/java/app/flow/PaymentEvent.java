package app.flow;

/** What a payment's outcome shows on its screen. */
public enum PaymentEvent {
    HIDE_PAYMENT_PROCESSING_DIALOG,
    SHOW_PAYMENT_ERROR,
    SHOW_PAYMENT_SUCCESS
}
