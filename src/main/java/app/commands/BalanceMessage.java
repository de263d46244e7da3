package app.commands;

/**
 * A BalanceCommand paired with its payload (built by app.driver.PairMapper).
 */
public final class BalanceMessage {
    public final BalanceCommand command;
    public final Object payload;

    public BalanceMessage(BalanceCommand command, Object payload) {
        this.command = command;
        this.payload = payload;
    }
}
