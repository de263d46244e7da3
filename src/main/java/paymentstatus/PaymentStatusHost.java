package paymentstatus;

/** The payment-status screen as its presenter sees it. */
public interface PaymentStatusHost {
}
