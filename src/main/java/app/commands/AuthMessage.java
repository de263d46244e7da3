package app.commands;

/**
 * A AuthCommand paired with its payload (built by app.driver.PairMapper).
 */
public final class AuthMessage {
    public final AuthCommand command;
    public final Object payload;

    public AuthMessage(AuthCommand command, Object payload) {
        this.command = command;
        this.payload = payload;
    }
}
