package app.screens;

/**
 * A OrderCommand paired with its payload (built by app.driver.PairMapper).
 */
public final class OrderMessage {
    public final OrderCommand command;
    public final Object payload;

    public OrderMessage(OrderCommand command, Object payload) {
        this.command = command;
        this.payload = payload;
    }
}
