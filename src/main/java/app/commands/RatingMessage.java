package app.commands;

/**
 * A RatingCommand paired with its payload (built by app.driver.PairMapper).
 */
public final class RatingMessage {
    public final RatingCommand command;
    public final Object payload;

    public RatingMessage(RatingCommand command, Object payload) {
        this.command = command;
        this.payload = payload;
    }
}
