package methods;

import java.util.List;

/** A payment method offered to the driver, with its prices. */
public final class PaymentMethod {
    public final List prices;

    public PaymentMethod(List prices) {
        this.prices = prices;
    }
}
