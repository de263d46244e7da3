package app.commands;

/**
 * A UrlCommand paired with its payload (built by app.driver.PairMapper).
 */
public final class UrlHolder {
    public final UrlCommand command;
    public final Object payload;

    public UrlHolder(UrlCommand command, Object payload) {
        this.command = command;
        this.payload = payload;
    }
}
