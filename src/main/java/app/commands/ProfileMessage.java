package app.commands;

/**
 * A ProfileCommand paired with its payload (built by app.driver.PairMapper).
 */
public final class ProfileMessage {
    public final ProfileCommand command;
    public final Object payload;

    public ProfileMessage(ProfileCommand command, Object payload) {
        this.command = command;
        this.payload = payload;
    }
}
