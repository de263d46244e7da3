package app.screens;

/**
 * A MapCommand paired with its payload (built by app.driver.PairMapper).
 */
public final class MapMessage {
    public final MapCommand command;
    public final Object payload;

    public MapMessage(MapCommand command, Object payload) {
        this.command = command;
        this.payload = payload;
    }
}
