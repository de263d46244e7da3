package messages;

/** Whether the driver's notifications are on. */
public final class NotificationsState {
    public final boolean enabled;

    public NotificationsState(boolean enabled) {
        this.enabled = enabled;
    }
}
