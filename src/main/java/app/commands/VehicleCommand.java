package app.commands;

/**
 * Command constants of one screen; PairMapper pairs one with its payload in a VehicleMessage.
 */
public enum VehicleCommand {
}
