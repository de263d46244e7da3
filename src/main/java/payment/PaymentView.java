package payment;

/** The payment screen as its presenter sees it. */
public interface PaymentView extends events.ViewHost {
}
