package app.orders;

/**
 * The PaymentAction constants the canned dialog events (ActionSupplier) name.
 */
public enum PaymentAction {
    PAYMENT_WITH_CHANGE,
    PAYMENT_WITHOUT_CHANGE,
    REPORT
}
