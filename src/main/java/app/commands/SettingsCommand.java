package app.commands;

/**
 * Command constants of one screen; PairMapper pairs one with its payload in a SettingsMessage.
 */
public enum SettingsCommand {
}
