package app.commands;

/**
 * A TariffCommand paired with its payload (built by app.driver.PairMapper).
 */
public final class TariffMessage {
    public final TariffCommand command;
    public final Object payload;

    public TariffMessage(TariffCommand command, Object payload) {
        this.command = command;
        this.payload = payload;
    }
}
