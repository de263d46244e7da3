package app.events;

/**
 * A HistoryEventType paired with its payload (built by app.driver.PairMapper).
 */
public final class HistoryEvent {
    public final HistoryEventType command;
    public final Object payload;

    public HistoryEvent(HistoryEventType command, Object payload) {
        this.command = command;
        this.payload = payload;
    }
}
