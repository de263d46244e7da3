package app.payment.events;

/** What a status screen's button asks for. */
public enum EventType {
    EXIT,
    RETRY
}
