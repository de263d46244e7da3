package app.commands;

/**
 * A ActionCommand2 paired with its payload (built by app.driver.PairMapper).
 */
public final class ActionHolder2 {
    public final ActionCommand2 command;
    public final Object payload;

    public ActionHolder2(ActionCommand2 command, Object payload) {
        this.command = command;
        this.payload = payload;
    }
}
