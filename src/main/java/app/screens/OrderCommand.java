package app.screens;

/**
 * Command constants of one screen; PairMapper pairs one with its payload in a OrderMessage.
 */
public enum OrderCommand {
}
