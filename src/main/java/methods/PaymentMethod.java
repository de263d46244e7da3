package methods;

/** A payment method offered to the driver. */
public final class PaymentMethod {
}
