package paymentchange;

/** The payment-change screen as its presenter sees it. */
public interface PaymentChangeHost {
}
