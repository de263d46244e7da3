package app.events;

/**
 * A NotificationsEventType paired with its payload (built by app.driver.PairMapper).
 */
public final class NotificationsEvent {
    public final NotificationsEventType command;
    public final Object payload;

    public NotificationsEvent(NotificationsEventType command, Object payload) {
        this.command = command;
        this.payload = payload;
    }
}
