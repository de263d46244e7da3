package app.commands;

/**
 * A SupportCommand paired with its payload (built by app.driver.PairMapper).
 */
public final class SupportMessage {
    public final SupportCommand command;
    public final Object payload;

    public SupportMessage(SupportCommand command, Object payload) {
        this.command = command;
        this.payload = payload;
    }
}
