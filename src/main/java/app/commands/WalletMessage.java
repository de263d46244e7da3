package app.commands;

/**
 * A WalletCommand paired with its payload (built by app.driver.PairMapper).
 */
public final class WalletMessage {
    public final WalletCommand command;
    public final Object payload;

    public WalletMessage(WalletCommand command, Object payload) {
        this.command = command;
        this.payload = payload;
    }
}
