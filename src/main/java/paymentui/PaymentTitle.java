package paymentui;

/** The payment screen's title. */
public enum PaymentTitle {
    PAID,
    RECEIPT,
    SET_TOTAL,
    CHANGE_COST
}
