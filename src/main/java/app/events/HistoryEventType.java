package app.events;

/**
 * Command constants of one screen; PairMapper pairs one with its payload in a HistoryEvent.
 */
public enum HistoryEventType {
}
