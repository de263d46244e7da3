package app.events;

/**
 * A EarningsEventType paired with its payload (built by app.driver.PairMapper).
 */
public final class EarningsEvent {
    public final EarningsEventType command;
    public final Object payload;

    public EarningsEvent(EarningsEventType command, Object payload) {
        this.command = command;
        this.payload = payload;
    }
}
