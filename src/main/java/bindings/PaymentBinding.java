/*
 * Gives the payment system's value: when paymentSystem is a ValueProvider each get() returns that
 * provider's current value, otherwise the object itself.
 */
package bindings;

import provider.ValueProvider;

/** A value of the payment system by kind. */
public final class PaymentBinding implements ValueProvider {
    public final Object paymentSystem;
    public final int kind;

    public PaymentBinding(Object paymentSystem, int kind) {
        this.paymentSystem = paymentSystem;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // A null paymentSystem fails instanceof, so get() returns null rather than throwing.
        return paymentSystem instanceof ValueProvider ? ((ValueProvider) paymentSystem).get() : paymentSystem;
    }
}
