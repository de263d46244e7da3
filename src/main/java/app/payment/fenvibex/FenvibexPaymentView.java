package app.payment.fenvibex;

/** The payment-page screen of that payment flow. */
public interface FenvibexPaymentView {
}
