package state;

/**
 * A screen's state of the payment in progress.
 */
public class PaymentState {
}
