package app.commands;

/**
 * A VehicleCommand paired with its payload (built by app.driver.PairMapper).
 */
public final class VehicleMessage {
    public final VehicleCommand command;
    public final Object payload;

    public VehicleMessage(VehicleCommand command, Object payload) {
        this.command = command;
        this.payload = payload;
    }
}
