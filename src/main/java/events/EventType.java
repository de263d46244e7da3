package events;

/** What a presenter event is: a screen's own (custom) event, or the system back press. */
public enum EventType {
    CUSTOM,
    BACK
}
