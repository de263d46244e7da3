package payment;

/** A payment status screen: the status read when it closes. */
public class PaymentStatusPresenter {
    public Object status;
}
