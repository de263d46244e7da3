package app.screens;

/**
 * A PaymentCommand paired with its payload (built by app.driver.PairMapper).
 */
public final class PaymentMessage {
    public final PaymentCommand command;
    public final Object payload;

    public PaymentMessage(PaymentCommand command, Object payload) {
        this.command = command;
        this.payload = payload;
    }
}
