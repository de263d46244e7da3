package app.commands;

/**
 * Command constants of one screen; PairMapper pairs one with its payload in a WalletMessage.
 */
public enum WalletCommand {
}
