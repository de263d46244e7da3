package app.commands;

/**
 * A AboutCommand paired with its payload (built by app.driver.PairMapper).
 */
public final class AboutMessage {
    public final AboutCommand command;
    public final Object payload;

    public AboutMessage(AboutCommand command, Object payload) {
        this.command = command;
        this.payload = payload;
    }
}
