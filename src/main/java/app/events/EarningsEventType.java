package app.events;

/**
 * Command constants of one screen; PairMapper pairs one with its payload in a EarningsEvent.
 */
public enum EarningsEventType {
}
