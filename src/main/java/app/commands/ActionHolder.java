package app.commands;

/**
 * A ActionCommand paired with its payload (built by app.driver.PairMapper).
 */
public final class ActionHolder {
    public final ActionCommand command;
    public final Object payload;

    public ActionHolder(ActionCommand command, Object payload) {
        this.command = command;
        this.payload = payload;
    }
}
