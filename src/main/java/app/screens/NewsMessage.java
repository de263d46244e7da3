package app.screens;

/**
 * A NewsCommand paired with its payload (built by app.driver.PairMapper).
 */
public final class NewsMessage {
    public final NewsCommand command;
    public final Object payload;

    public NewsMessage(NewsCommand command, Object payload) {
        this.command = command;
        this.payload = payload;
    }
}
