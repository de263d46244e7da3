package paymentui;

/** How the passenger pays, as the payment screen tells the driver. */
public enum PaymentTypeInfo {
    MANUAL_PAYMENT,
    COMPANY_PAYMENT,
    CARD_PAYMENT,
    TERMINAL_PAYMENT,
    WALLET_PAYMENT
}
