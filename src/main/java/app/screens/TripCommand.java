package app.screens;

/**
 * Command constants of one screen; PairMapper pairs one with its payload in a TripMessage.
 */
public enum TripCommand {
}
