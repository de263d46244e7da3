package app.screens;

/**
 * A TripCommand paired with its payload (built by app.driver.PairMapper).
 */
public final class TripMessage {
    public final TripCommand command;
    public final Object payload;

    public TripMessage(TripCommand command, Object payload) {
        this.command = command;
        this.payload = payload;
    }
}
