package app.orders;

/** How far a finished order is paid. */
public enum OrderPaymentState {
    PAID,
    PAID_BY_CARD,
    NOT_PAID,
    PARTIALLY_PAID
}
