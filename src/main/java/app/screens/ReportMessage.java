package app.screens;

/**
 * A ReportCommand paired with its payload (built by app.driver.PairMapper).
 */
public final class ReportMessage {
    public final ReportCommand command;
    public final Object payload;

    public ReportMessage(ReportCommand command, Object payload) {
        this.command = command;
        this.payload = payload;
    }
}
