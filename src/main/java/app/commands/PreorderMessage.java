package app.commands;

/**
 * A PreorderCommand paired with its payload (built by app.driver.PairMapper).
 */
public final class PreorderMessage {
    public final PreorderCommand command;
    public final Object payload;

    public PreorderMessage(PreorderCommand command, Object payload) {
        this.command = command;
        this.payload = payload;
    }
}
