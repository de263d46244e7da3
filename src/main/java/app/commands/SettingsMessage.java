package app.commands;

/**
 * A SettingsCommand paired with its payload (built by app.driver.PairMapper).
 */
public final class SettingsMessage {
    public final SettingsCommand command;
    public final Object payload;

    public SettingsMessage(SettingsCommand command, Object payload) {
        this.command = command;
        this.payload = payload;
    }
}
