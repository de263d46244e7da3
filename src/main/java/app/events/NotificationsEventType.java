package app.events;

/**
 * Command constants of one screen; PairMapper pairs one with its payload in a NotificationsEvent.
 */
public enum NotificationsEventType {
}
